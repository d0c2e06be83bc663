/*
 * Implements PaymentRepository as a pass-through layer: every override forwards its arguments to
 * the injected remoteDataSource and returns that call's Result unchanged, with no caching, retry,
 * mapping or error handling added here. The methods group into package and user-plan lookups,
 * per-provider purchase calls, transaction state checks that share CheckStatusResponse, coupon and
 * promotion checks, and OTP and postpaid registration steps. Exceptions thrown by the remote layer
 * propagate to the caller. These suspend functions switch no dispatcher, so any threading comes
 * from the data source.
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
import com.valrato.modules.data.source.PaymentLocalDataSource
import com.valrato.modules.data.source.PaymentRemoteDataSource

import javax.inject.Inject

/**
 * Created through the javax.inject constructor, so callers obtain it from the dependency graph
 * with both data sources already supplied.
 */
class PaymentRepositoryImp @Inject constructor(
    private val remoteDataSource: PaymentRemoteDataSource,
    private val localDataSource: PaymentLocalDataSource
) : PaymentRepository {
    /**
     * Sits beside getPackage, which makes a separate remote call and returns a different response
     * type; callers pick one by the model they parse.
     */
    override suspend fun getPackageV2(): Result<PackageResponseV2> {
        return remoteDataSource.getPackageV2()
    }

    override suspend fun getPackage(): Result<PackageResponse> {
        return remoteDataSource.getPackage()
    }

    /**
     * path, vip and did are forwarded unchanged and in the same order, and nothing is validated
     * here, so empty strings reach the remote call as they are.
     */
    override suspend fun getPackageDetail(path: String, vip: String, did: String): Result<PackageDetailResponse> {
        return remoteDataSource.getPackageDetail(path, vip, did)
    }

    override suspend fun getPackageHomeDisplay(): Result<PackageHomeDisplayResponse> {
        return remoteDataSource.getPackageHomeDisplay()
    }

    override suspend fun getUserPackageProfile(): Result<UserPackageProfileResponse> {
        return remoteDataSource.getUserPackageProfile()
    }

    /**
     * Generic purchase taking only packageId and token; the provider-specific methods below add
     * the fields each provider needs and return their own response types.
     */
    override suspend fun buyPackage(packageId: String, token: String): Result<BuyPackageResponse> {
        return remoteDataSource.buyPackage(packageId, token)
    }

    override suspend fun buyPackageByAirpay(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByAirPayResponse> {
        // Unlike buyPackage, this needs both packageCode and packageId, plus the phone number, all
        // passed positionally.
        return remoteDataSource.buyPackageByAirpay(packageCode, packageId, token, phoneNumber)
    }

    override suspend fun buyPackageByApplePay(packageId: String, token: String): Result<BuyPackageByApplePayResponse> {
        return remoteDataSource.buyPackageByApplePay(packageId, token)
    }

    override suspend fun buyPackageByCard(
        packageId: String,
        token: String,
        cardCode: String,
        name: String,
        month: String,
        year: String,
        cvv: String
    ): Result<BuyPackageResponse> {
        // The card code, holder name, expiry month and year, and cvv are passed as raw strings
        // straight to the remote call; this layer neither stores nor formats them, and it returns
        // the same BuyPackageResponse type as buyPackage.
        return remoteDataSource.buyPackageByCard(packageId, token, cardCode, name, month, year, cvv)
    }

    override suspend fun buyPackageByDcb(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        phoneOTP: String,
        transactionId: String,
        type: String
    ): Result<BuyPackageByDcbResponse> {
        // phoneOTP and transactionId travel with the package fields, and all seven strings keep
        // their positions in the remote call, so any parameter reordering must be done on both
        // sides together.
        return remoteDataSource.buyPackageByDcb(
            packageCode,
            packageId,
            token,
            phoneNumber,
            phoneOTP,
            transactionId,
            type
        )
    }

    override suspend fun buyPackageByFPTPay(packageId: String, token: String): Result<BuyPackageByFPTPayResponse> {
        return remoteDataSource.buyPackageByFPTPay(packageId, token)
    }

    override suspend fun buyPackageByFoxPay(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        email: String,
        zipCode: String
    ): Result<BuyPackageByFoxPayResponse> {
        // FoxPay's first version needs email and zipCode besides the phone number, six strings
        // forwarded in order.
        return remoteDataSource.buyPackageByFoxPay(packageCode, packageId, token, phoneNumber, email, zipCode)
    }

    override suspend fun buyPackageByFoxPayV2(
        platform: Int,
        packageCode: String,
        packageId: String,
        type: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByFoxPayCreditV2> {
        // The V2 FoxPay entry delegates to buyPackageByFoxPayCreditV2 and returns the credit V2
        // model; platform is an Int placed first, before the package fields.
        return remoteDataSource.buyPackageByFoxPayCreditV2(
            platform,
            packageCode,
            packageId,
            type,
            token,
            phoneNumber
        )
    }

    override suspend fun buyPackageByGrabPay(
        packageCode: String,
        packageId: String,
        phoneNumber: String
    ): Result<BuyPackageByGrabPayResponse> {
        // Unlike the other provider purchases, this takes no token; it maps onto the remote method
        // named buyPackageBuyGrabPay.
        return remoteDataSource.buyPackageBuyGrabPay(packageCode, packageId, phoneNumber)
    }

    override suspend fun buyPackageByMomo(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        type: String,
        scan: String,
        extra: String
    ): Result<BuyPackageByMomoResponse> {
        // Momo needs type, scan and extra in addition to the usual fields; all seven strings are
        // forwarded positionally.
        return remoteDataSource.buyPackageByMomo(packageCode, packageId, token, phoneNumber, type, scan, extra)
    }

    override suspend fun buyPackageByOnePayCredit(
        packageCode: String,
        packageId: String,
        token: String,
        phoneNumber: String,
        userName: String,
        productName: String
    ): Result<BuyPackageByOnePayCredit> {
        // The result type is imported from the model.entity package, not from remote.payment like
        // the other purchase results.
        return remoteDataSource.buyPackageByOnePayCredit(
            packageCode,
            packageId,
            token,
            phoneNumber,
            userName,
            productName
        )
    }

    override suspend fun buyPackageByOnePayCreditV2(
        platform: Int,
        packageCode: String,
        packageId: String,
        type: String,
        token: String,
        phoneNumber: String
    ): Result<BuyPackageByOnePayCreditV2> {
        // Same argument shape as buyPackageByFoxPayV2 (platform, packageCode, packageId, type,
        // token, phoneNumber) and the same positional forwarding.
        return remoteDataSource.buyPackageByOnePayCreditV2(
            platform,
            packageCode,
            packageId,
            type,
            token,
            phoneNumber
        )
    }

    override suspend fun buyPackageBySMSConsumption(
        packageId: String,
        type: Int,
        token: String
    ): Result<BuyPackageBySMSConsumption> {
        // Here type is an Int, whereas the Momo and DCB purchases take type as a String.
        return remoteDataSource.buyPackageBySMSConsumption(packageId, type, token)
    }

    override suspend fun buyPackageByVietQr(packageId: String, token: String): Result<BuyPackageByVietQrResponse> {
        return remoteDataSource.buyPackageByVietQr(packageId, token)
    }

    override suspend fun buyPackageByViettelPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByViettelPayResponse> {
        // Maps onto the remote method named buyPackageByViettel, without the Pay suffix.
        return remoteDataSource.buyPackageByViettel(packageCode, packageId, token)
    }

    override suspend fun buyPackageByVnPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByVnPayResponse> {
        // Maps onto the remote method named buyPackageBuyVnPay.
        return remoteDataSource.buyPackageBuyVnPay(packageCode, packageId, token)
    }

    override suspend fun buyPackageByZaloPay(
        packageCode: String,
        packageId: String,
        token: String
    ): Result<BuyPackageByZaloPayResponse> {
        // Maps onto the remote method named buyPackageBuyZaloPay.
        return remoteDataSource.buyPackageBuyZaloPay(packageCode, packageId, token)
    }

    override suspend fun checkCoupon(coupon: String, packageId: String): Result<CouponResponse> {
        // The coupon string comes first and packageId second, the same order the remote call
        // takes.
        return remoteDataSource.checkCoupon(coupon, packageId)
    }

    override suspend fun checkFoxPayPartnerTransactionStatus(efoxPayTrxId: String): Result<CheckStatusResponse> {
        // Looks up a FoxPay transaction by efoxPayTrxId and returns the same CheckStatusResponse
        // type that the checkState methods use.
        return remoteDataSource.checkFoxPayPartnerTransactionStatus(efoxPayTrxId)
    }

    override suspend fun checkPromotion(promotion: String): Result<PromotionResponse> {
        return remoteDataSource.checkPromotion(promotion)
    }

    /**
     * Each checkState method takes only a transaction id and returns CheckStatusResponse, so a
     * caller can check any provider through one result shape.
     */
    override suspend fun checkStateAirpay(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateAirpay(transactionId)
    }

    override suspend fun checkStateGrabPay(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateGrabPay(transactionId)
    }

    override suspend fun checkStateMomo(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateMomo(transactionId)
    }

    override suspend fun checkStateViettelPay(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateViettelPay(transactionId)
    }

    override suspend fun checkStateVnPay(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateVnPay(transactionId)
    }

    override suspend fun checkStateVietQr(transactionId: String): Result<CheckStatusResponse> {
        return remoteDataSource.checkStateVietQr(transactionId)
    }

    /**
     * The postpaid OTP send and resend take no parameters, so no package, user or phone value
     * passes through this layer for them.
     */
    override suspend fun getOtpPostpaid(): Result<PostpaidSendOtpResponse> {
        return remoteDataSource.getOtpPostpaid()
    }

    override suspend fun resendOtpPostpaid(): Result<PostpaidReSendOtpResponse> {
        return remoteDataSource.resendOtpPostpaid()
    }

    override suspend fun verifyOtpPostpaid(otp: String): Result<PostpaidVerifyOtpResponse> {
        // Forwards only the entered otp; no transaction id is passed here, unlike verifyOtp.
        return remoteDataSource.verifyOtpPostpaid(otp)
    }

    override suspend fun checkStateZalo(transactionId: String): Result<CheckStatusResponse> {
        // The repository name is checkStateZalo, but it calls the remote method checkStateZaloPay.
        return remoteDataSource.checkStateZaloPay(transactionId)
    }

    override suspend fun confirmOtpByDcb(
        transactionId: String,
        transCode: String,
        otp: String
    ): Result<ConfirmOtpByDcbResponse> {
        // transactionId, transCode and otp are forwarded in the same order the parameters are
        // declared.
        return remoteDataSource.confirmOtpByDcb(transactionId, transCode, otp)
    }

    override suspend fun createOtpByDcb(
        msisdn: String,
        packageId: String,
        token: String
    ): Result<CreateOtpByDcbResponse> {
        // The phone number arrives as msisdn here, where the purchase methods call it phoneNumber.
        return remoteDataSource.createOtpByDcb(msisdn, packageId, token)
    }

    override suspend fun getAgreement(packageId: String): Result<AgreementResponse> {
        return remoteDataSource.getAgreement(packageId)
    }

    override suspend fun getCardProvider(): Result<CardProviderResponse> {
        return remoteDataSource.getCardProvider()
    }

    override suspend fun getOtp(packageId: String): Result<SendOtpResponse> {
        return remoteDataSource.getOtp(packageId)
    }

    /**
     * userId and startDate are both Int here, while resendOtp takes its userId as a String.
     */
    override suspend fun getPackageHistory(userId: Int, startDate: Int): Result<PackageHistoryResponse> {
        return remoteDataSource.getPackageHistory(userId, startDate)
    }

    override suspend fun getPackagePlan(path: String, vip: String, type: Int): Result<PackagePlanResponse> {
        // type is an Int here and is forwarded after path and vip.
        return remoteDataSource.getPackagePlan(path, vip, type)
    }

    /**
     * Returns the same PackageUserResponse type as getUserPackageCheckPlan, but through a
     * different remote method.
     */
    override suspend fun getPackageUser(): Result<PackageUserResponse> {
        return remoteDataSource.getPackageUser()
    }

    override suspend fun getPackageUserV3(): Result<PackageUserV3Response> {
        return remoteDataSource.getPackageUserV3()
    }

    override suspend fun getPaymentPreview(
        packageId: String,
        token: String,
        couponCode: String
    ): Result<PreviewPackageResponse> {
        // Maps onto the remote method getPreviewPackage; couponCode is forwarded as given, so an
        // empty code reaches the remote call unchanged.
        return remoteDataSource.getPreviewPackage(packageId, token, couponCode)
    }

    override suspend fun getUserPackageCheckPlan(): Result<PackageUserResponse> {
        return remoteDataSource.getUserPackageCheckPlan()
    }

    override suspend fun registerPostPaid(
        platform: Int,
        packageId: String,
        token: String,
        fullName: String,
        email: String,
        identification: String
    ): Result<PostpaidRegisterServiceResponse> {
        // Calls the remote registerPostPaid overload whose first argument is the Int platform, and
        // returns PostpaidRegisterServiceResponse.
        return remoteDataSource.registerPostPaid(platform, packageId, token, fullName, email, identification)
    }

    override suspend fun registerPostPaidV2(
        packageId: String,
        token: String,
        fullName: String,
        email: String,
        identification: String,
        phone: String
    ): Result<RegisterPostPaidResponse> {
        // Also calls remoteDataSource.registerPostPaid, but the all-String argument list with
        // phone last selects a different overload, which returns the payment_v2
        // RegisterPostPaidResponse.
        return remoteDataSource.registerPostPaid(packageId, token, fullName, email, identification, phone)
    }

    override suspend fun resendOtp(userId: String): Result<ReSendOtpResponse> {
        return remoteDataSource.resendOtp(userId)
    }

    override suspend fun validUserPayment(msisdn: String, packageId: String, token: String): Result<ValidUserPaymentResponse> {
        // msisdn, packageId and token are forwarded in that order, and the result is a user model
        // from the remote.user package.
        return remoteDataSource.validUserPayment(msisdn, packageId, token)
    }

    override suspend fun verifyOtp(otp: String, transactionId: String): Result<VerifyOtpResponse> {
        // The remote call receives transactionId first and otp second, the reverse of this
        // method's own parameter order, so that order has to be kept if either signature changes.
        return remoteDataSource.verifyOtp(transactionId, otp)
    }
}
