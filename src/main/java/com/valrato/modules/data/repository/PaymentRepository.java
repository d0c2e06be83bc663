package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.entity.BuyPackageByOnePayCredit;
import com.valrato.modules.data.model.remote.payment.AgreementResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByAirPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByApplePayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFPTPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayCreditV2;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByGrabPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByMomoResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByOnePayCreditV2;
import com.valrato.modules.data.model.remote.payment.BuyPackageBySMSConsumption;
import com.valrato.modules.data.model.remote.payment.BuyPackageByVietQrResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByViettelPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByVnPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageResponse;
import com.valrato.modules.data.model.remote.payment.CardProviderResponse;
import com.valrato.modules.data.model.remote.payment.CheckStatusResponse;
import com.valrato.modules.data.model.remote.payment.ConfirmOtpByDcbResponse;
import com.valrato.modules.data.model.remote.payment.CouponResponse;
import com.valrato.modules.data.model.remote.payment.CreateOtpByDcbResponse;
import com.valrato.modules.data.model.remote.payment.PackageHistoryResponse;
import com.valrato.modules.data.model.remote.payment.PackagePlanResponse;
import com.valrato.modules.data.model.remote.payment.PackageResponse;
import com.valrato.modules.data.model.remote.payment.PackageResponseV2;
import com.valrato.modules.data.model.remote.payment.PackageUserResponse;
import com.valrato.modules.data.model.remote.payment.PackageUserV3Response;
import com.valrato.modules.data.model.remote.payment.PostpaidRegisterServiceResponse;
import com.valrato.modules.data.model.remote.payment.PreviewPackageResponse;
import com.valrato.modules.data.model.remote.payment.PromotionResponse;
import com.valrato.modules.data.model.remote.payment.ReSendOtpResponse;
import com.valrato.modules.data.model.remote.payment.SendOtpResponse;
import com.valrato.modules.data.model.remote.payment.VerifyOtpResponse;
import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse;
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse;
import com.valrato.modules.data.model.remote.payment_v2.RegisterPostPaidResponse;
import com.valrato.modules.data.model.remote.payment_v2.UserPackageProfileResponse;
import com.valrato.modules.data.model.remote.user.ValidUserPaymentResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Payment calls in Kotlin suspend form. Each returns either the finished Result or the coroutine
 * suspension marker, in which case the Result arrives later through the continuation, so a Java
 * caller must not cast the return value directly. All other parameters are non-null, so pass an
 * empty string for absent text, never null.
 */
public interface PaymentRepository {
    /**
     * Shares CheckStatusResponse with the other checkState methods and with
     * checkFoxPayPartnerTransactionStatus, so one status handler can serve every wallet poll.
     */
    @Nullable
    Object checkStateAirpay(@NotNull String orderId, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object getAgreement(@NotNull String agreementCode, @NotNull Continuation<? super Result<AgreementResponse>> continuation);

    @Nullable
    Object getPackageDetail(@NotNull String packageCode, @NotNull String packageType, @NotNull String provider, @NotNull Continuation<? super Result<PackageDetailResponse>> continuation);

    /**
     * The month count is passed twice, as amountOfMonth text and as the month int. Nothing here
     * ties the two together, so callers must keep them consistent.
     */
    @Nullable
    Object getPackagePlan(@NotNull String packageId, @NotNull String amountOfMonth, int month, @NotNull Continuation<? super Result<PackagePlanResponse>> continuation);

    @Nullable
    Object getPaymentPreview(@NotNull String packageId, @NotNull String couponCode, @NotNull String provider, @NotNull Continuation<? super Result<PreviewPackageResponse>> continuation);

    /**
     * Returns the same PackageUserResponse type as getPackageUser.
     */
    @Nullable
    Object getUserPackageCheckPlan(@NotNull Continuation<? super Result<PackageUserResponse>> continuation);

    @Nullable
    Object registerPostPaidV2(@NotNull String phone, @NotNull String deviceId, @NotNull String couponCode, @NotNull String packageId, @NotNull String provider, @NotNull String consentId, @NotNull Continuation<? super Result<RegisterPostPaidResponse>> continuation);

    /**
     * recurringWeek is an int here but a String in createOtpByDcb.
     */
    @Nullable
    Object buyPackageBySMSConsumption(@NotNull String phone, int recurringWeek, @NotNull String couponCode, @NotNull Continuation<? super Result<BuyPackageBySMSConsumption>> continuation);

    /**
     * Takes the same phone, consentId and otp that confirmOtpByDcb takes, plus a code and a
     * packageId as separate keys.
     */
    @Nullable
    Object buyPackageByDcb(@NotNull String code, @NotNull String packageId, @NotNull String phone, @NotNull String otp, @NotNull String couponCode, @NotNull String consentId, @NotNull String recurringWindow, @NotNull Continuation<? super Result<BuyPackageByDcbResponse>> continuation);

    /**
     * packageId is an int here, in registerPostPaid and in buyPackageByFoxPayV2, but a String in
     * the other buy methods. A String id must be converted before calling, so a non-numeric id
     * cannot reach these three.
     */
    @Nullable
    Object buyPackageByOnePayCreditV2(int packageId, @NotNull String phone, @NotNull String couponCode, @NotNull String otp, @NotNull String consentId, @NotNull String recurringWindow, @NotNull Continuation<? super Result<BuyPackageByOnePayCreditV2>> continuation);

    /**
     * Same parameter list as buyPackageByOnePayCreditV2 but a different response type.
     */
    @Nullable
    Object registerPostPaid(int packageId, @NotNull String phone, @NotNull String couponCode, @NotNull String otp, @NotNull String consentId, @NotNull String recurringWindow, @NotNull Continuation<? super Result<PostpaidRegisterServiceResponse>> continuation);

    @Nullable
    Object getOtp(@NotNull String phone, @NotNull Continuation<? super Result<SendOtpResponse>> continuation);

    @Nullable
    Object getCardProvider(@NotNull Continuation<? super Result<CardProviderResponse>> continuation);

    @Nullable
    Object confirmOtpByDcb(@NotNull String phone, @NotNull String consentId, @NotNull String otp, @NotNull Continuation<? super Result<ConfirmOtpByDcbResponse>> continuation);

    /**
     * Keyed by packageCode only, while buyPackageByDcb needs both code and packageId.
     */
    @Nullable
    Object createOtpByDcb(@NotNull String packageCode, @NotNull String recurringWeek, @NotNull String phone, @NotNull Continuation<? super Result<CreateOtpByDcbResponse>> continuation);

    @Nullable
    Object buyPackageByOnePayCredit(@NotNull String packageId, @NotNull String phone, @NotNull String mpin, @NotNull String item, @NotNull String consentId, @NotNull String targetId, @NotNull Continuation<? super Result<BuyPackageByOnePayCredit>> continuation);

    @Nullable
    Object checkFoxPayPartnerTransactionStatus(@NotNull String mpin, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object buyPackageByVnPay(@NotNull String packageId, @NotNull String recurringWindow, @NotNull String payTracking, @NotNull Continuation<? super Result<BuyPackageByVnPayResponse>> continuation);

    @Nullable
    Object checkStateZalo(@NotNull String mpin, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object getPackage(@NotNull Continuation<? super Result<PackageResponse>> continuation);

    @Nullable
    Object buyPackageByZaloPay(@NotNull String packageId, @NotNull String tier, @NotNull String deviceId, @NotNull Continuation<? super Result<BuyPackageByZaloPayResponse>> continuation);

    @Nullable
    Object buyPackageByMomo(@NotNull String packageId, @NotNull String recurringWindow, @NotNull String amount, @NotNull String payTracking, @NotNull String consentId, @NotNull String deviceId, @NotNull String couponCode, @NotNull Continuation<? super Result<BuyPackageByMomoResponse>> continuation);

    @Nullable
    Object buyPackageByViettelPay(@NotNull String packageId, @NotNull String mobileNumber, @NotNull String userToken, @NotNull Continuation<? super Result<BuyPackageByViettelPayResponse>> continuation);

    @Nullable
    Object buyPackageByAirpay(@NotNull String packageId, @NotNull String tier, @NotNull String walletAirpayPhoneNumber, @NotNull String containerId, @NotNull Continuation<? super Result<BuyPackageByAirPayResponse>> continuation);

    @Nullable
    Object checkStateMomo(@NotNull String mpin, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object checkStateVnPay(@NotNull String mpin, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object buyPackageByFoxPay(@NotNull String packageId, @NotNull String tier, @NotNull String walletIdFoxpay, @NotNull String deviceId, @NotNull String packName, @NotNull String mpin, @NotNull Continuation<? super Result<BuyPackageByFoxPayResponse>> continuation);

    @Nullable
    Object checkStateViettelPay(@NotNull String ref, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object buyPackageByFPTPay(@NotNull String packageId, @NotNull String tier, @NotNull Continuation<? super Result<BuyPackageByFPTPayResponse>> continuation);

    @Nullable
    Object buyPackageByFoxPayV2(int packageId, @NotNull String token, @NotNull String packName, @NotNull String phone, @NotNull String recurringWindow, @NotNull String couponCode, @NotNull Continuation<? super Result<BuyPackageByFoxPayCreditV2>> continuation);

    /**
     * Card number, holder name, expiry and CVV are passed as plain strings alongside the checksum.
     * The response type is shared with buyPackage.
     */
    @Nullable
    Object buyPackageByCard(@NotNull String phone, @NotNull String paymentType, @NotNull String checksum, @NotNull String cardNumber, @NotNull String cardHolderName, @NotNull String cardExpiryDate, @NotNull String cardCvv, @NotNull Continuation<? super Result<BuyPackageResponse>> continuation);

    @Nullable
    Object getUserPackageProfile(@NotNull Continuation<? super Result<UserPackageProfileResponse>> continuation);

    @Nullable
    Object getPackageHomeDisplay(@NotNull Continuation<? super Result<PackageHomeDisplayResponse>> continuation);

    /**
     * resendOtp and verifyOtp both identify the transaction by txId.
     */
    @Nullable
    Object resendOtp(@NotNull String txId, @NotNull Continuation<? super Result<ReSendOtpResponse>> continuation);

    @Nullable
    Object verifyOtp(@NotNull String txId, @NotNull String otp, @NotNull Continuation<? super Result<VerifyOtpResponse>> continuation);

    @Nullable
    Object getPackageV2(@NotNull Continuation<? super Result<PackageResponseV2>> continuation);

    @Nullable
    Object validUserPayment(@NotNull String packageCode, @NotNull String phone, @NotNull String couponCode, @NotNull Continuation<? super Result<ValidUserPaymentResponse>> continuation);

    @Nullable
    Object getPackageUser(@NotNull Continuation<? super Result<PackageUserResponse>> continuation);

    @Nullable
    Object checkPromotion(@NotNull String provider, @NotNull Continuation<? super Result<PromotionResponse>> continuation);

    @Nullable
    Object checkCoupon(@NotNull String packageId, @NotNull String code, @NotNull Continuation<? super Result<CouponResponse>> continuation);

    /**
     * History is paged by page and size. The interface fixes no base index and no upper bound for
     * either.
     */
    @Nullable
    Object getPackageHistory(int page, int size, @NotNull Continuation<? super Result<PackageHistoryResponse>> continuation);

    @Nullable
    Object getPackageUserV3(@NotNull Continuation<? super Result<PackageUserV3Response>> continuation);

    @Nullable
    Object buyPackageByVietQr(@NotNull String packageId, @NotNull String checksum, @NotNull Continuation<? super Result<BuyPackageByVietQrResponse>> continuation);

    @Nullable
    Object checkStateGrabPay(@NotNull String txId, @NotNull Continuation<? super Result<CheckStatusResponse>> continuation);

    @Nullable
    Object buyPackageByApplePay(@NotNull String packageId, @NotNull String receiptData, @NotNull Continuation<? super Result<BuyPackageByApplePayResponse>> continuation);

    @Nullable
    Object buyPackageByGrabPay(@NotNull String packageId, @NotNull String tier, @NotNull String checksum, @NotNull Continuation<? super Result<BuyPackageByGrabPayResponse>> continuation);

    /**
     * Returns the same BuyPackageResponse type as buyPackageByCard.
     */
    @Nullable
    Object buyPackage(@NotNull String packageId, @NotNull String phone, @NotNull Continuation<? super Result<BuyPackageResponse>> continuation);
}
