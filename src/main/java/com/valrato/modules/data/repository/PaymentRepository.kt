/*
 * Contract for buying and managing subscription packages. It covers package lookups, purchase
 * calls for each provider, OTP flows, postpaid registration, coupon and promotion checks, and
 * transaction status checks. Every method suspends and wraps a reply type of its own in Result.
 * Every purchase takes packageId as a String, and all but buyPackageByGrabPay also take a token.
 * Several providers have a checkState method that takes a transactionId and returns the shared
 * CheckStatusResponse. These signatures fix no order between the calls of a flow.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.BuyPackageByOnePayCredit
import com.valrato.modules.data.model.remote.payment.AgreementResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByAirPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByApplePayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByFPTPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayCreditV2
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByGrabPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByMomoResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByOnePayCreditV2
import com.valrato.modules.data.model.remote.payment.BuyPackageBySMSConsumption
import com.valrato.modules.data.model.remote.payment.BuyPackageByVietQrResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByViettelPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByVnPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageResponse
import com.valrato.modules.data.model.remote.payment.CardProviderResponse
import com.valrato.modules.data.model.remote.payment.CheckStatusResponse
import com.valrato.modules.data.model.remote.payment.ConfirmOtpByDcbResponse
import com.valrato.modules.data.model.remote.payment.CouponResponse
import com.valrato.modules.data.model.remote.payment.CreateOtpByDcbResponse
import com.valrato.modules.data.model.remote.payment.PackageHistoryResponse
import com.valrato.modules.data.model.remote.payment.PackagePlanResponse
import com.valrato.modules.data.model.remote.payment.PackageResponse
import com.valrato.modules.data.model.remote.payment.PackageResponseV2
import com.valrato.modules.data.model.remote.payment.PackageUserResponse
import com.valrato.modules.data.model.remote.payment.PackageUserV3Response
import com.valrato.modules.data.model.remote.payment.PostpaidRegisterServiceResponse
import com.valrato.modules.data.model.remote.payment.PostpaidReSendOtpResponse
import com.valrato.modules.data.model.remote.payment.PostpaidSendOtpResponse
import com.valrato.modules.data.model.remote.payment.PostpaidVerifyOtpResponse
import com.valrato.modules.data.model.remote.payment.PreviewPackageResponse
import com.valrato.modules.data.model.remote.payment.PromotionResponse
import com.valrato.modules.data.model.remote.payment.ReSendOtpResponse
import com.valrato.modules.data.model.remote.payment.SendOtpResponse
import com.valrato.modules.data.model.remote.payment.VerifyOtpResponse
import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse
import com.valrato.modules.data.model.remote.payment_v2.RegisterPostPaidResponse
import com.valrato.modules.data.model.remote.payment_v2.UserPackageProfileResponse
import com.valrato.modules.data.model.remote.user.ValidUserPaymentResponse

interface PaymentRepository {
    /**
     * Shares CheckStatusResponse with the other checkState methods and with
     * checkFoxPayPartnerTransactionStatus, so one status handler can serve every wallet poll.
     */
    suspend fun checkStateAirpay(transactionId: String): Result<CheckStatusResponse>

    suspend fun getAgreement(packageId: String): Result<AgreementResponse>

    /**
     * packageIds is one String despite the plural name, so the joining of several ids is left to
     * the caller and the implementation. deviceId and locale are also required.
     */
    suspend fun getPackageDetail(packageIds: String, deviceId: String, locale: String): Result<PackageDetailResponse>

    /**
     * The month count is passed twice, as amountOfMonth text and as the month int. Nothing here
     * ties the two together, so callers must keep them consistent.
     */
    suspend fun getPackagePlan(path: String, vip: String, type: Int): Result<PackagePlanResponse>

    /**
     * couponCode is non-nullable, so a preview without a coupon still needs some String passed.
     * How the implementation treats that value is not fixed here.
     */
    suspend fun getPaymentPreview(
        packageId: String,
        token: String,
        couponCode: String
    ): Result<PreviewPackageResponse>

    /**
     * Returns the same PackageUserResponse type as getPackageUser.
     */
    suspend fun getUserPackageCheckPlan(): Result<PackageUserResponse>

    /**
     * Unlike registerPostPaid, this takes a phone and no platform, and it returns the payment_v2
     * RegisterPostPaidResponse. The two registration calls cannot be used in place of each other.
     */
    suspend fun registerPostPaidV2(
        packageId: String,
        token: String,
        fullName: String,
        email: String,
        identification: String,
        phone: String
    ): Result<RegisterPostPaidResponse>

    /**
     * recurringWeek is an int here but a String in createOtpByDcb.
     */
    suspend fun buyPackageBySMSConsumption(
        packageId: String,
        type: Int,
        token: String
    ): Result<BuyPackageBySMSConsumption>

    /**
     * Takes the same phone, consentId and otp that confirmOtpByDcb takes, plus a code and a
     * packageId as separate keys.
     */
    suspend fun buyPackageByDcb(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        phoneOTP: String,
        transactionId: String,
        type: String
    ): Result<BuyPackageByDcbResponse>

    /**
     * packageId is an int here, in registerPostPaid and in buyPackageByFoxPayV2, but a String in
     * the other buy methods. A String id must be converted before calling, so a non-numeric id
     * cannot reach these three.
     */
    suspend fun buyPackageByOnePayCreditV2(
        platform: Int,
        packageCode: String,
        packageId: String,
        type: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByOnePayCreditV2>

    /**
     * Same parameter list as buyPackageByOnePayCreditV2 but a different response type.
     */
    suspend fun registerPostPaid(
        platform: Int,
        packageId: String,
        token: String,
        fullName: String,
        email: String,
        identification: String
    ): Result<PostpaidRegisterServiceResponse>

    /**
     * getOtp is keyed by packageId, resendOtp by userId and verifyOtp by otp plus transactionId,
     * so no single key appears in all three signatures.
     */
    suspend fun getOtp(packageId: String): Result<SendOtpResponse>

    suspend fun getCardProvider(): Result<CardProviderResponse>

    /**
     * transactionId, transCode and otp are three adjacent Strings, so swapping them still
     * compiles.
     */
    suspend fun confirmOtpByDcb(
        transactionId: String,
        transCode: String,
        otp: String
    ): Result<ConfirmOtpByDcbResponse>

    /**
     * Keyed by packageCode only, while buyPackageByDcb needs both code and packageId.
     */
    suspend fun createOtpByDcb(
        msisdn: String,
        packageId: String,
        token: String
    ): Result<CreateOtpByDcbResponse>

    /**
     * Returns BuyPackageByOnePayCredit from the entity package, while the other buy methods get
     * their replies from the remote payment package.
     */
    suspend fun buyPackageByOnePayCredit(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        userName: String,
        productName: String
    ): Result<BuyPackageByOnePayCredit>

    /**
     * This is the only status check not named checkState. It is keyed by efoxPayTrxId.
     */
    suspend fun checkFoxPayPartnerTransactionStatus(efoxPayTrxId: String): Result<CheckStatusResponse>

    /**
     * The VnPay, ZaloPay and ViettelPay purchases take the same packageCode, packageId and token
     * and differ only in their reply type.
     */
    suspend fun buyPackageByVnPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByVnPayResponse>

    /**
     * Like each checkState method, this takes only a transactionId, and nothing here links that id
     * to a particular buy call.
     */
    suspend fun checkStateZalo(transactionId: String): Result<CheckStatusResponse>

    /**
     * getPackage, getPackageV2, getPackageUser and getPackageUserV3 take no arguments, and each
     * version has its own response type.
     */
    suspend fun getPackage(): Result<PackageResponse>

    suspend fun buyPackageByZaloPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByZaloPayResponse>

    /**
     * All seven parameters are Strings. type, scan and extra have no format fixed by the
     * signature, and an ordering mistake compiles unnoticed.
     */
    suspend fun buyPackageByMomo(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        type: String,
        scan: String,
        extra: String
    ): Result<BuyPackageByMomoResponse>

    suspend fun buyPackageByViettelPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByViettelPayResponse>

    /**
     * Adds phoneNumber to the three-argument form that VnPay and ZaloPay use.
     */
    suspend fun buyPackageByAirpay(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByAirPayResponse>

    /**
     * checkStateMomo, checkStateVnPay and checkStateVietQr share one signature, so passing a
     * transaction id to the wrong provider's method still compiles.
     */
    suspend fun checkStateMomo(transactionId: String): Result<CheckStatusResponse>

    suspend fun checkStateVnPay(transactionId: String): Result<CheckStatusResponse>

    suspend fun checkStateVietQr(transactionId: String): Result<CheckStatusResponse>

    /**
     * getOtpPostpaid and resendOtpPostpaid take no arguments, and verifyOtpPostpaid takes only the
     * otp, so nothing in these signatures ties a verification to a particular request.
     */
    suspend fun getOtpPostpaid(): Result<PostpaidSendOtpResponse>

    suspend fun resendOtpPostpaid(): Result<PostpaidReSendOtpResponse>

    suspend fun verifyOtpPostpaid(otp: String): Result<PostpaidVerifyOtpResponse>

    /**
     * This is the only buy method that takes email and zipCode, and all six of its parameters are
     * Strings.
     */
    suspend fun buyPackageByFoxPay(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        email: String,
        zipCode: String
    ): Result<BuyPackageByFoxPayResponse>

    suspend fun checkStateViettelPay(transactionId: String): Result<CheckStatusResponse>

    /**
     * buyPackageByFPTPay, buyPackageByVietQr, buyPackageByApplePay and buyPackage need just
     * packageId and token.
     */
    suspend fun buyPackageByFPTPay(packageId: String, token: String): Result<BuyPackageByFPTPayResponse>

    /**
     * Its parameter list matches buyPackageByOnePayCreditV2 exactly, with platform first as an
     * Int; only the reply type differs.
     */
    suspend fun buyPackageByFoxPayV2(
        platform: Int,
        packageCode: String,
        packageId: String,
        type: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByFoxPayCreditV2>

    /**
     * Card number, holder name, expiry and CVV are passed as plain strings alongside the checksum.
     * The response type is shared with buyPackage.
     */
    suspend fun buyPackageByCard(
        packageId: String,
        token: String,
        cardCode: String,
        name: String,
        month: String,
        year: String,
        cvv: String
    ): Result<BuyPackageResponse>

    /**
     * This and getPackageHomeDisplay take no arguments and return payment_v2 types.
     */
    suspend fun getUserPackageProfile(): Result<UserPackageProfileResponse>

    suspend fun getPackageHomeDisplay(): Result<PackageHomeDisplayResponse>

    /**
     * resendOtp and verifyOtp both identify the transaction by txId.
     */
    suspend fun resendOtp(userId: String): Result<ReSendOtpResponse>

    /**
     * otp comes first and transactionId second, the reverse of confirmOtpByDcb, where otp comes
     * last.
     */
    suspend fun verifyOtp(otp: String, transactionId: String): Result<VerifyOtpResponse>

    suspend fun getPackageV2(): Result<PackageResponseV2>

    /**
     * msisdn, packageId and token are three Strings in a fixed order. The reply type comes from
     * the user package rather than the payment package.
     */
    suspend fun validUserPayment(msisdn: String, packageId: String, token: String): Result<ValidUserPaymentResponse>

    suspend fun getPackageUser(): Result<PackageUserResponse>

    /**
     * checkPromotion takes only the code, while checkCoupon also needs packageId, so a coupon is
     * checked against one package.
     */
    suspend fun checkPromotion(promotion: String): Result<PromotionResponse>

    suspend fun checkCoupon(coupon: String, packageId: String): Result<CouponResponse>

    /**
     * History is paged by page and size. The interface fixes no base index and no upper bound for
     * either.
     */
    suspend fun getPackageHistory(userId: Int, startDate: Int): Result<PackageHistoryResponse>

    suspend fun getPackageUserV3(): Result<PackageUserV3Response>

    suspend fun buyPackageByVietQr(packageId: String, token: String): Result<BuyPackageByVietQrResponse>

    suspend fun checkStateGrabPay(transactionId: String): Result<CheckStatusResponse>

    /**
     * This interface has no checkState method for this provider.
     */
    suspend fun buyPackageByApplePay(packageId: String, token: String): Result<BuyPackageByApplePayResponse>

    /**
     * This is the only buy method with no token parameter.
     */
    suspend fun buyPackageByGrabPay(
        packageCode: String,
        packageId: String,
        phoneNumber: String
    ): Result<BuyPackageByGrabPayResponse>

    /**
     * Returns the same BuyPackageResponse type as buyPackageByCard.
     */
    suspend fun buyPackage(packageId: String, token: String): Result<BuyPackageResponse>
}

