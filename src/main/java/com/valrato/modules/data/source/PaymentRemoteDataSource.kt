/*
 * Wraps the payment and package endpoints of RetrofitApi for callers that work in suspend
 * functions. Each public suspend method builds a request body, a URL, or a plain argument list
 * from its parameters, then passes the RetrofitApi call as a block to the inherited
 * tryCatchAnyErrors, whose result becomes the method's inferred return type. Platform supplies
 * values callers never pass: the client id for OTP requests and the URL parts for the V2 card
 * endpoints and agreement pages. Apart from the injected dependencies and clearUser's writes to
 * SharedPreferences, no state is kept between calls, so nothing here enforces an order between
 * purchase, status-check or OTP calls.
 */
package com.valrato.modules.data.source

import android.content.Context

import com.valrato.modules.data.model.remote.body.payment.BuyPackageBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByAirPayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByApplePayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByCardBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFPTPayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFoxPayCreditBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFoxPayCreditBodyV2
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByGrabPayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByMomoBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByOnePayCreditBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByOnePayCreditV2Body
import com.valrato.modules.data.model.remote.body.payment.BuyPackageBySMSConsumptionBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByVietQrBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByViettelPayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByVnPayBody
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByZaloPayBody
import com.valrato.modules.data.model.remote.body.payment.ConfirmOtpByDcbBody
import com.valrato.modules.data.model.remote.body.payment.CouponBody
import com.valrato.modules.data.model.remote.body.payment.CreateOtpByDcbBody
import com.valrato.modules.data.model.remote.body.payment.PaymentVerifyOtpBody
import com.valrato.modules.data.model.remote.body.payment.PostpaidRegisterServiceBody
import com.valrato.modules.data.model.remote.body.payment.PostpaidSendOtpBody
import com.valrato.modules.data.model.remote.body.payment.PostpaidVerifyOtpBody
import com.valrato.modules.data.model.remote.body.payment.PromotionBody
import com.valrato.modules.data.model.remote.body.payment.RegisterPostPaidBody
import com.valrato.modules.data.model.remote.body.payment.SendOtpBody
import com.valrato.modules.data.model.remote.body.user.ValidUserPaymentBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Receives the application Context, an IO dispatcher, SharedPreferences, the Retrofit API and
 * Platform by injection, and hands the first three to RemoteDataSource. The dispatcher is not
 * stored here, while sharedPreferences is also kept privately for clearUser.
 */
class PaymentRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
    private val platform: Platform
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {

    /**
     * Sends planId and subscribe positionally, so they must match the order of BuyPackageBody's
     * constructor parameters.
     */
    suspend fun buyPackage(
        planId: String,
        subscribe: String
    ) = tryCatchAnyErrors {
        apis.buyPackage(
            BuyPackageBody(planId, subscribe)
        )
    }

    /**
     * The GrabPay, VnPay, ZaloPay and Viettel purchases share one shape: planId, amount and coupon
     * go positionally into a provider-specific body and endpoint.
     */
    suspend fun buyPackageBuyGrabPay(
        planId: String,
        amount: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByGrabPay(
            BuyPackageByGrabPayBody(planId, amount, coupon)
        )
    }

    suspend fun buyPackageBuyVnPay(
        planId: String,
        amount: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByVnPay(
            BuyPackageByVnPayBody(planId, amount, coupon)
        )
    }

    suspend fun buyPackageBuyZaloPay(
        planId: String,
        amount: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByZaloPay(
            BuyPackageByZaloPayBody(planId, amount, coupon)
        )
    }

    /**
     * Differs from the three-field wallet purchases only in the extra url, placed third in the
     * body.
     */
    suspend fun buyPackageByAirpay(
        planId: String,
        amount: String,
        url: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByAirPay(
            BuyPackageByAirPayBody(planId, amount, url, coupon)
        )
    }

    suspend fun buyPackageByApplePay(
        planId: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByApplePay(
            BuyPackageByApplePayBody(planId, coupon)
        )
    }

    /**
     * All seven strings are passed positionally into BuyPackageByCardBody in parameter order, so
     * adding or reordering a field means changing both sides together.
     */
    suspend fun buyPackageByCard(
        planId: String,
        providerId: String,
        serial: String,
        code: String,
        subscription: String,
        method: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByCard(
            BuyPackageByCardBody(
                planId,
                providerId,
                serial,
                code,
                subscription,
                method,
                coupon
            )
        )
    }

    /**
     * Builds no body. The seven values go to buyPackageByDcb as separate arguments in this order,
     * so the RetrofitApi signature decides how each is sent.
     */
    suspend fun buyPackageByDcb(
        planType: String,
        packageType: String,
        isDrm: String,
        phone: String,
        dcbPartner: String,
        fromSource: String,
        planValue: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByDcb(
            planType,
            packageType,
            isDrm,
            phone,
            dcbPartner,
            fromSource,
            planValue
        )
    }

    suspend fun buyPackageByFPTPay(
        planId: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByFPTPay(
            BuyPackageByFPTPayBody(planId, coupon)
        )
    }

    /**
     * Unlike buyPackageByFoxPayCreditV2, this takes a String planId and calls a fixed endpoint
     * with no Platform-built path.
     */
    suspend fun buyPackageByFoxPay(
        planId: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String,
        couponCode: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByFoxPayCredit(
            BuyPackageByFoxPayCreditBody(
                planId,
                cardNumber,
                cardExpMonth,
                cardExpYear,
                cardSecurityCode,
                couponCode
            )
        )
    }

    suspend fun buyPackageByFoxPayCreditV2(
        planId: Int,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String,
        couponCode: String
    ) = tryCatchAnyErrors {
        // The path joins three Platform values with "/". For example, parts a, b and c give
        // "a/b/c", passed ahead of the body.
        apis.buyPackageByFoxpayCreditV2(
            "${platform.apiOnepayV2}/${platform.apiVersionOnepayV2}/${platform.subApiFoxPayV2}",
            BuyPackageByFoxPayCreditBodyV2(
                planId,
                cardNumber,
                cardExpMonth,
                cardExpYear,
                cardSecurityCode,
                couponCode
            )
        )
    }

    suspend fun buyPackageByMomo(
        planId: String,
        amount: String,
        url: String,
        deviceType: String,
        userId: String,
        coupon: String,
        autoPay: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByMomo(
            BuyPackageByMomoBody(
                planId,
                amount,
                url,
                deviceType,
                userId,
                coupon,
                autoPay
            )
        )
    }

    suspend fun buyPackageByOnePayCredit(
        planId: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByOnePayCredit(
            BuyPackageByOnePayCreditBody(
                planId,
                cardNumber,
                cardExpMonth,
                cardExpYear,
                cardSecurityCode,
                coupon
            )
        )
    }

    /**
     * Uses the same first two path segments as the FoxPay V2 call but ends with subApiOnePayV2,
     * and takes planId as Int, where the V1 card call takes a String.
     */
    suspend fun buyPackageByOnePayCreditV2(
        planId: Int,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardSecurityCode: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByOnePayCreditV2(
            "${platform.apiOnepayV2}/${platform.apiVersionOnepayV2}/${platform.subApiOnePayV2}",
            BuyPackageByOnePayCreditV2Body(
                planId,
                cardNumber,
                cardExpMonth,
                cardExpYear,
                cardSecurityCode,
                coupon
            )
        )
    }

    /**
     * isPreview is an Int here but a String-typed plan id elsewhere. It goes into the body
     * unchanged, with no range check.
     */
    suspend fun buyPackageBySMSConsumption(
        planType: String,
        isPreview: Int,
        fromSource: String
    ) = tryCatchAnyErrors {
        apis.buyPackageBySMSConsumption(
            BuyPackageBySMSConsumptionBody(
                planType,
                isPreview,
                fromSource
            )
        )
    }

    suspend fun buyPackageByVietQr(
        planId: String,
        coupon: String
    ) = tryCatchAnyErrors {
        // Named arguments make this call independent of the constructor's parameter order, unlike
        // the positional bodies around it.
        apis.buyPackageByVietQR(
            BuyPackageByVietQrBody(
                planId = planId,
                coupon = coupon
            )
        )
    }

    suspend fun buyPackageByViettel(
        planId: String,
        amount: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.buyPackageByViettelPay(
            BuyPackageByViettelPayBody(planId, amount, coupon)
        )
    }

    /**
     * Checks a coupon against one plan, sending both in CouponBody, where checkPromotion sends
     * only a code.
     */
    suspend fun checkCoupon(
        planId: String,
        coupon: String
    ) = tryCatchAnyErrors {
        apis.checkCoupon(
            CouponBody(planId, coupon)
        )
    }

    /**
     * Passes the transaction id unchanged to the FoxPay partner status endpoint, with no body.
     */
    suspend fun checkFoxPayPartnerTransactionStatus(transactionId: String) =
        tryCatchAnyErrors {
            apis.checkFoxPayPartnerTransactionStatus(transactionId)
        }

    suspend fun checkPromotion(
        promotionCode: String
    ) = tryCatchAnyErrors {
        apis.checkPromotion(
            PromotionBody(promotionCode)
        )
    }

    /**
     * Each checkState method forwards its transactionId unchanged to one provider's status
     * endpoint. Note that the Momo variant calls apis.checkStateMomo, while the others call
     * checkStatus methods.
     */
    suspend fun checkStateAirpay(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusAirPay(transactionId)
    }

    suspend fun checkStateGrabPay(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusGrabPay(transactionId)
    }

    suspend fun checkStateMomo(transactionId: String) = tryCatchAnyErrors {
        apis.checkStateMomo(transactionId)
    }

    suspend fun checkStateViettelPay(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusViettelPay(transactionId)
    }

    suspend fun checkStateVnPay(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusVnPay(transactionId)
    }

    suspend fun checkStateZaloPay(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusZaloPay(transactionId)
    }

    suspend fun checkStateVietQr(transactionId: String) = tryCatchAnyErrors {
        apis.checkStatusVietQr(transactionId)
    }

    /**
     * getOtpPostpaid and resendOtpPostpaid send identical bodies holding only Platform's clientId
     * and differ only in the endpoint method called.
     */
    suspend fun getOtpPostpaid() = tryCatchAnyErrors {
        apis.postpaidSendOtp(PostpaidSendOtpBody(clientId = platform.clientId))
    }

    suspend fun resendOtpPostpaid() = tryCatchAnyErrors {
        apis.postpaidResendOtp(PostpaidSendOtpBody(clientId = platform.clientId))
    }

    suspend fun verifyOtpPostpaid(otp: String) = tryCatchAnyErrors {
        // The caller's otp is sent as the body's otp_code field, together with Platform's
        // clientId.
        apis.postpaidVerifyOtp(PostpaidVerifyOtpBody(clientId = platform.clientId, otp_code = otp))
    }

    /**
     * Runs synchronously, without tryCatchAnyErrors, and overwrites the stored session with fixed
     * reset values rather than deleting keys: 0L for the session, empty strings for text fields
     * and false for the login flag.
     */
    override fun clearUser() {
        sharedPreferences.saveUserSession(0L)
        sharedPreferences.saveUserId("")
        sharedPreferences.saveUserPhone("")
        sharedPreferences.saveUserPhoneMask("")
        sharedPreferences.saveUserProfileInformation("")
        sharedPreferences.saveUserName("")
        sharedPreferences.saveUserLogin(false)
        sharedPreferences.saveAccessToken("")
        sharedPreferences.saveAccessTokenType("")
        sharedPreferences.updateRevision("")
        sharedPreferences.resetEnableDebugView()
        sharedPreferences.saveSubContract("")
        sharedPreferences.saveUserContractSessionType("")
        sharedPreferences.saveUserAllowPin("")
        // The filter label group is reset to a one-element list holding "anonymous", not to an
        // empty list.
        sharedPreferences.saveUserInfoGroupForFilterLabel(listOf("anonymous"))
        sharedPreferences.resetLoginQueueInformation()
    }

    /**
     * Parameters arrive as otp, transId, partner but the body takes partner, otp, transId, so this
     * reordering must be kept if either signature changes.
     */
    suspend fun confirmOtpByDcb(
        otp: String,
        transId: String,
        partner: String
    ) = tryCatchAnyErrors {
        apis.confirmOtpByDcb(ConfirmOtpByDcbBody(partner, otp, transId))
    }

    /**
     * Here the parameter order planId, phone, partner matches the body's positional order.
     */
    suspend fun createOtpByDcb(
        planId: String,
        phone: String,
        partner: String
    ) = tryCatchAnyErrors {
        apis.createOtpByDcb(
            CreateOtpByDcbBody(planId, phone, partner)
        )
    }

    suspend fun getAgreement(
        pageName: String
    ) = tryCatchAnyErrors {
        // No separator is added between apiLandingPage and pageName. For example, "base/" and
        // "terms" give "base/terms/block", while "base" would give "baseterms/block".
        apis.getAgreement(
            "${platform.apiLandingPage}${pageName}/block"
        )
    }

    /**
     * Takes no arguments. Whatever is sent beyond the call itself is decided by the RetrofitApi
     * method and the base class.
     */
    suspend fun getCardProvider() = tryCatchAnyErrors {
        apis.getCardProvider()
    }

    /**
     * The client id always comes from Platform, so callers choose only otpType. resendOtp builds
     * the same SendOtpBody for a different endpoint.
     */
    suspend fun getOtp(
        otpType: String
    ) = tryCatchAnyErrors {
        apis.getOtp(
            SendOtpBody(platform.clientId, otpType)
        )
    }

    suspend fun getPackage() = tryCatchAnyErrors {
        apis.getPackage()
    }

    suspend fun getPackageDetail(
        packageId: String,
        fromSource: String,
        functionSession: String,
    ) = tryCatchAnyErrors {
        // The three strings are forwarded unchanged as separate arguments, in parameter order.
        apis.getPackageDetail(packageId, fromSource, functionSession)
    }

    /**
     * page and perPage are passed through unchecked, so zero or negative values reach the server
     * as given.
     */
    suspend fun getPackageHistory(page: Int, perPage: Int) = tryCatchAnyErrors {
        apis.getPackageHistory(page, perPage)
    }

    suspend fun getPackageHomeDisplay() = tryCatchAnyErrors {
        apis.getPackageHomeDisplay()
    }

    suspend fun getPackagePlan(
        packageType: String,
        fromSource: String,
        isPreview: Int
    ) = tryCatchAnyErrors {
        // packageType, fromSource and isPreview are forwarded as separate arguments in this order,
        // with no body.
        apis.getPackagePlan(packageType, fromSource, isPreview)
    }

    suspend fun getPackageUser() = tryCatchAnyErrors {
        apis.getPackageUser()
    }

    /**
     * getPackageUser and getPackageUserV3, like getPackage and getPackageV2, each map to a
     * separate RetrofitApi method with no arguments.
     */
    suspend fun getPackageUserV3() = tryCatchAnyErrors {
        apis.getPackageUserV3()
    }

    suspend fun getPackageV2() = tryCatchAnyErrors {
        apis.getPackageV2()
    }

    suspend fun getPreviewPackage(
        fromSource: String,
        packageType: String,
        isDrm: String,
    ) = tryCatchAnyErrors {
        // Forwards fromSource, packageType and isDrm in parameter order, which differs from the
        // packageType-first order of getPackagePlan.
        apis.getPreviewPackage(fromSource, packageType, isDrm)
    }

    suspend fun getUserPackageCheckPlan() = tryCatchAnyErrors {
        apis.getUserPackageCheckPlan()
    }

    /**
     * Despite the profile name, this calls apis.getUserBenefits.
     */
    suspend fun getUserPackageProfile() = tryCatchAnyErrors {
        apis.getUserBenefits()
    }

    /**
     * Takes an Int planId. The body receives verifyToken before clientId, the reverse of the
     * parameter order, so the swap must stay in step with PostpaidRegisterServiceBody's
     * constructor.
     */
    suspend fun registerPostPaid(
        planId: Int,
        planType: String,
        serviceCode: String,
        type: String,
        clientId: String,
        verifyToken: String
    ) = tryCatchAnyErrors {
        apis.registerPostPaid(
            PostpaidRegisterServiceBody(
                planId,
                planType,
                serviceCode,
                type,
                verifyToken,
                clientId
            )
        )
    }

    /**
     * Sends the same SendOtpBody as getOtp, with Platform's clientId and the caller's otpType, to
     * the resend endpoint.
     */
    suspend fun resendOtp(
        otpType: String
    ) = tryCatchAnyErrors {
        apis.resendOtp(
            SendOtpBody(platform.clientId, otpType)
        )
    }

    /**
     * The caller's clientId is sent as given rather than taken from Platform, and phone goes first
     * in the body although it is the second parameter.
     */
    suspend fun validUserPayment(
        clientId: String,
        phone: String,
        type: String
    ) = tryCatchAnyErrors {
        apis.validateUserPayment(
            ValidUserPaymentBody(
                phone,
                clientId,
                type
            )
        )
    }

    /**
     * Body order is clientId from Platform, then otpType, then otpCode, the reverse of the two
     * caller parameters.
     */
    suspend fun verifyOtp(
        otpCode: String,
        otpType: String
    ) = tryCatchAnyErrors {
        apis.paymentVerifyOtp(
            PaymentVerifyOtpBody(platform.clientId, otpType, otpCode)
        )
    }

    /**
     * Overloads the earlier registerPostPaid by parameter types: a call whose first argument is an
     * Int resolves to the earlier version, while six Strings resolve here. Here the arguments go
     * to RegisterPostPaidBody in parameter order and are sent to registerPostPaidV2.
     */
    suspend fun registerPostPaid(
        planType: String,
        planId: String,
        method: String,
        clientId: String,
        verifyType: String,
        verifyToken: String
    ) = tryCatchAnyErrors {
        apis.registerPostPaidV2(
            RegisterPostPaidBody(
                planType,
                planId,
                method,
                clientId,
                verifyType,
                verifyToken
            )
        )
    }
}
