/*
 * Holds the payment feature's string constants in one final class that outside code cannot
 * instantiate: named keys, request keys and fixed values that other code can reference by field
 * instead of repeating the literal. Every field is public static final with a string literal
 * initializer, so each is a compile-time constant that the Java compiler copies into any class
 * that references it; changing a value means recompiling those callers as well. The @NotNull marks
 * are annotations for tools and add no runtime check. Several values differ from their neighbours
 * only by a suffix or by letter case, and String.equals is case-sensitive, so the exact literal
 * matters.
 */
package com.valrato.modules.tv.features.payment.common;

import org.jetbrains.annotations.NotNull;

final public class PaymentConstant {
    /**
     * Single shared instance created during class initialization; every other member is static, so
     * reading a constant never needs this object.
     */
    @NotNull
    final public static PaymentConstant INSTANCE = new PaymentConstant();
    /**
     * Its value is snake_case, while VERIFY_TOKEN_POSTPAID holds the camelCase
     * "verifyTokenPostPaid"; the two are unrelated strings despite the shared name prefix.
     */
    @NotNull
    final public static String VERIFY_TOKEN = "verify_token";
    /**
     * The value ends in "Id" although the field name does not, so look up the literal rather than
     * a string guessed from the field name.
     */
    @NotNull
    final public static String DCB_TRANSACTION = "dcbTransactionId";
    @NotNull
    final public static String PACKAGE_ID = "packageId";
    @NotNull
    final public static String PACKAGE_PLAN = "packagePlan";
    @NotNull
    final public static String PACKAGE_NAME = "packageName";
    @NotNull
    final public static String PAYMENT_ARGUMENT = "payment_argument";
    @NotNull
    final public static String CREATE_NEW_FUNCTION_SESSION = "create_new_function_session";
    @NotNull
    final public static String LAUNCH_FROM_ID = "launch_from_id";
    @NotNull
    final public static String COUPON = "coupon";
    @NotNull
    final public static String FROM_SOURCE = "fromSource";
    @NotNull
    final public static String DCB_PLAN_ID = "dcbPlanId";
    @NotNull
    final public static String DCB_PARTNER_ID = "dcbPartnerId";
    @NotNull
    final public static String COUPON_RESULT = "coupon_result";
    @NotNull
    final public static String MONEY_AFTER_APPLY_COUPON = "money_after_apply_coupon";
    @NotNull
    final public static String PLAY_FROM_VIDEO = "playFromVideo";
    @NotNull
    final public static String LIST_PACKAGE_PLAN = "listPackagePlan";
    @NotNull
    final public static String PACKAGE_PLAN_SELECTED = "packagePlanSelected";
    @NotNull
    final public static String IS_OPEN_POLICY_DIALOG = "isOpenPolicyDialog";
    /**
     * Unlike the other values here, this one is lowercase words joined by hyphens; nothing in this
     * class normalises it, so keep it character for character.
     */
    @NotNull
    final public static String PAYMENT_POLICY_INFO = "thong-bao-xac-nhan-thong-tin-thanh-toan-box";
    /**
     * Differs from PAYMENT_SUCCESS only by the "Key" suffix, so using one field where the other
     * was meant still compiles but yields a different string.
     */
    @NotNull
    final public static String PAYMENT_SUCCESS_KEY = "PaymentSuccessKey";
    @NotNull
    final public static String LOGIN_REQUEST_KEY = "LoginRequestKey";
    @NotNull
    final public static String ACTIVE_BOX_REQUEST_KEY = "ActiveBoxRequestKey";
    @NotNull
    final public static String PACKAGE_PLAN_REQUEST_KEY = "PackagePlanRequestKey";
    @NotNull
    final public static String PACKAGE_PLAN_LOGIN_REQUEST_KEY = "PackagePlanLoginRequestKey";
    /**
     * The value is PascalCase like the request keys around it, even though its name has no
     * REQUEST_KEY suffix.
     */
    @NotNull
    final public static String PAYMENT_REQUIRE_LOGIN = "PaymentRequireLogin";
    @NotNull
    final public static String PAYMENT_SUCCESS = "PaymentSuccess";
    @NotNull
    final public static String GROUP_SUBSCRIPTION_SELECTED = "groupSubscriptionSelected";
    @NotNull
    final public static String DCB_PHONE_INPUT = "dcbPhoneInput";
    @NotNull
    final public static String FROM_SOURCE_MAIN = "main";
    @NotNull
    final public static String FROM_SOURCE_PLAY = "play";
    @NotNull
    final public static String LOCAL_BROADCAST_NOTIFICATION_PAYMENT_SUCCESS = "LocalBroadcastNotificationPaymentSuccess";
    /**
     * The four coupon type values are "day", "percentMoney", "percentDay" and "money"; an equals
     * check against "Day" or "percent_day" would match none of them.
     */
    @NotNull
    final public static String COUPON_DAY_TYPE = "day";
    @NotNull
    final public static String COUPON_PERCENT_MONEY_TYPE = "percentMoney";
    @NotNull
    final public static String COUPON_PERCENT_DAY_TYPE = "percentDay";
    @NotNull
    final public static String COUPON_MONEY_TYPE = "money";
    /**
     * Same shape as GetListPackageRequestKey further down but with "Preview" inserted, so the two
     * are separate keys.
     */
    @NotNull
    final public static String GET_PREVIEW_LIST_PACKAGE_REQUEST_KEY = "GetPreviewListPackageRequestKey";
    @NotNull
    final public static String CONFIRM_PASSWORD_DIALOG_KEY = "ConfirmPasswordDialog";
    @NotNull
    final public static String BUY_PACKAGE_FROM_PREVIEW_CONTENT = "buy_package_from_preview_content";
    @NotNull
    final public static String IS_PROCESS_ACTIVE_BOX_NO_CONTRACT = "isProcessActiveBoxNoContract";
    @NotNull
    final public static String LAUNCH_FROM_BUY_PREVIEW_PACKAGE_VALUE = "buy_preview_package";
    @NotNull
    final public static String LAUNCH_FROM_BUY_PACKAGE_VALUE = "buy_package";
    /**
     * Fifteen request keys follow the pattern BuyPackageBy<Method>RequestKey, and the method part
     * is spelled as in each value, for example "FPTPay" or "VNPay", not in the field name's
     * upper-case words.
     */
    @NotNull
    final public static String BUY_PACKAGE_BY_DCB_REQUEST_KEY = "BuyPackageByDcbRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_CARD_REQUEST_KEY = "BuyPackageByCardRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_FOX_PAY_REQUEST_KEY = "BuyPackageByFoxPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_APPLE_PAY_REQUEST_KEY = "BuyPackageByApplePayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_AIRPAY_REQUEST_KEY = "BuyPackageByAirpayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_ZALO_PAY_REQUEST_KEY = "BuyPackageByZaloPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_ONE_PAY_CREDIT_REQUEST_KEY = "BuyPackageByOnePayCreditRequestKey";
    /**
     * Keeps the stem of the key above and puts "V2" before "RequestKey", so the two remain
     * separate keys.
     */
    @NotNull
    final public static String BUY_PACKAGE_BY_ONE_PAY_CREDIT_V2_REQUEST_KEY = "BuyPackageByOnePayCreditV2RequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_GRAB_PAY_REQUEST_KEY = "BuyPackageByGrabPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_VIETTEL_PAY_REQUEST_KEY = "BuyPackageByViettelPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_FPT_PAY_REQUEST_KEY = "BuyPackageByFPTPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_MOMO_REQUEST_KEY = "BuyPackageByMomoRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_VNPAY_REQUEST_KEY = "BuyPackageByVNPayRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_VIET_QR_REQUEST_KEY = "BuyPackageByVietQrRequestKey";
    @NotNull
    final public static String BUY_PACKAGE_BY_SMS_CONSUMPTION_REQUEST_KEY = "BuyPackageBySmsConsumptionRequestKey";
    @NotNull
    final public static String GET_CARD_PROVIDER_REQUEST_KEY = "GetCardProviderRequestKey";
    @NotNull
    final public static String GET_LIST_PACKAGE_REQUEST_KEY = "GetListPackageRequestKey";
    /**
     * The value starts with a "P" that the field name lacks.
     */
    @NotNull
    final public static String NAVIGATION_PAYMENT = "PNavigationPayment";
    @NotNull
    final public static String MENU_POSTPAID_SELECTED = "MenuPostpaidSelected";
    /**
     * The request key, result key and value key for this step share the PostpaidConfirmOtp stem
     * and differ only in the last word.
     */
    @NotNull
    final public static String POSTPAID_CONFIRM_OTP_REQUEST_KEY = "PostpaidConfirmOtpRequestKey";
    @NotNull
    final public static String POSTPAID_CONFIRM_OTP_RESULT_KEY = "PostpaidConfirmOtpResultKey";
    @NotNull
    final public static String POSTPAID_CONFIRM_OTP_VALUE = "PostpaidConfirmOtpValue";
    /**
     * These field names begin with CARD_INPUT, while their values begin with
     * "PaymentInputCardNum"; the request key and the plain key for each input differ only by
     * "Request".
     */
    @NotNull
    final public static String CARD_INPUT_CARD_REQUEST_KEY = "PaymentInputCardNumCardRequestKey";
    @NotNull
    final public static String CARD_INPUT_CARD_KEY = "PaymentInputCardNumCardKey";
    @NotNull
    final public static String CARD_INPUT_SERI_REQUEST_KEY = "PaymentInputCardNumSeriRequestKey";
    @NotNull
    final public static String CARD_INPUT_SERI_KEY = "PaymentInputCardNumSeriKey";
    @NotNull
    final public static String INPUT_COUPON_REQUEST_KEY = "PaymentInputCouponRequestKey";
    @NotNull
    final public static String DCB_INPUT_PHONE_REQUEST_KEY = "PaymentInputDcbPhoneRequestKey";
    @NotNull
    final public static String DCB_INPUT_PHONE_TYPE = "PaymentInputDcbPhoneType";
    @NotNull
    final public static String DCB_INPUT_OTP_REQUEST_KEY = "PaymentInputDcbOTPRequestKey";
    @NotNull
    final public static String POSTPAID_CONFIRM_PASSWORD_REQUEST_KEY = "PostpaidConfirmPasswordRequestKey";
    @NotNull
    final public static String POSTPAID_CONFIRM_PASSWORD_RESULT_KEY = "PostpaidConfirmPasswordResultKey";
    /**
     * Grouped with the password keys, but its value reads "Pin", not "Password".
     */
    @NotNull
    final public static String POSTPAID_CONFIRM_PIN_VALUE = "PostpaidConfirmPinValue";
    @NotNull
    final public static String DCB_PACKAGE_PLAN = "dcbPackagePlan";
    @NotNull
    final public static String DCB_PACKAGE_TYPE = "dcbPackageType";
    /**
     * Lowercase literals "svod" and "tvod"; equals is case-sensitive, so upper-case input would
     * match neither.
     */
    @NotNull
    final public static String DCB_PACKAGE_TYPE_SVOD = "svod";
    @NotNull
    final public static String DCB_PACKAGE_TYPE_TVOD = "tvod";
    @NotNull
    final public static String SMS_PLAN_TYPE = "smsPlanType";
    @NotNull
    final public static String SLUG_GATEWAY = "slugGateway";
    @NotNull
    final public static String POSTPAID_OTP = "postpaid_otp";
    @NotNull
    final public static String DCB_IS_DRM = "dcbIsDrm";
    @NotNull
    final public static String VERIFY_TOKEN_POSTPAID = "verifyTokenPostPaid";
    @NotNull
    final public static String OTP_POSTPAID = "otpPostPaid";
    @NotNull
    final public static String TRANSACTION = "transaction";
    @NotNull
    final public static String TRACKING_GATEWAY_SMS_CONSUMPTION = "SmsConsumption";
    @NotNull
    final public static String POLICY_SHORT_TEXT = "policyShortText";
    /**
     * An upper-case literal, unlike most values here; a case-sensitive comparison needs this exact
     * casing.
     */
    @NotNull
    final public static String CARD_ISEC_PROVIDER = "ISEC";
    /**
     * The eight ONEPAY_INPUT_ fields and the eight FOXPAY_INPUT_ fields below form parallel sets:
     * each value is "PaymentInput" plus the provider segment plus the same suffix, for example
     * "PaymentInputOnePayCvvType" and "PaymentInputFoxPayCvvType".
     */
    @NotNull
    final public static String ONEPAY_INPUT_NUM_CARD_REQUEST_KEY = "PaymentInputOnePayNumCardRequestKey";
    @NotNull
    final public static String ONEPAY_INPUT_EXPIRED_DATE_REQUEST_KEY = "PaymentInputOnePayExpiredDateRequestKey";
    @NotNull
    final public static String ONEPAY_INPUT_CVV_REQUEST_KEY = "PaymentInputOnePayCvvRequestKey";
    @NotNull
    final public static String ONEPAY_INPUT_NUM_CARD_PASSWORD_TYPE = "PaymentInputOnePayNumCardPasswordType";
    @NotNull
    final public static String ONEPAY_INPUT_CVV_PASSWORD_TYPE = "PaymentInputOnePayCvvPasswordType";
    @NotNull
    final public static String ONEPAY_INPUT_CVV_TYPE = "PaymentInputOnePayCvvType";
    @NotNull
    final public static String ONEPAY_INPUT_EXPIRED_DATE_TYPE = "PaymentInputOnePayExpiredDateType";
    @NotNull
    final public static String ONEPAY_INPUT_NUM_CARD_TYPE = "PaymentInputOnePayNumCardType";
    @NotNull
    final public static String FOXPAY_INPUT_NUM_CARD_REQUEST_KEY = "PaymentInputFoxPayNumCardRequestKey";
    @NotNull
    final public static String FOXPAY_INPUT_EXPIRED_DATE_REQUEST_KEY = "PaymentInputFoxPayExpiredDateRequestKey";
    @NotNull
    final public static String FOXPAY_INPUT_CVV_REQUEST_KEY = "PaymentInputFoxPayCvvRequestKey";
    @NotNull
    final public static String FOXPAY_INPUT_NUM_CARD_PASSWORD_TYPE = "PaymentInputFoxPayNumCardPasswordType";
    @NotNull
    final public static String FOXPAY_INPUT_CVV_PASSWORD_TYPE = "PaymentInputFoxPayCvvPasswordType";
    @NotNull
    final public static String FOXPAY_INPUT_CVV_TYPE = "PaymentInputFoxPayCvvType";
    @NotNull
    final public static String FOXPAY_INPUT_EXPIRED_DATE_TYPE = "PaymentInputFoxPayExpiredDateType";
    @NotNull
    final public static String FOXPAY_INPUT_NUM_CARD_TYPE = "PaymentInputFoxPayNumCardType";

    /**
     * Private, so outside code cannot call new; INSTANCE is the one object this class creates for
     * itself.
     */
    private PaymentConstant() {

    }
}
