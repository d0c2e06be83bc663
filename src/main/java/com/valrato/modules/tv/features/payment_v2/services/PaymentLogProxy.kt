package com.valrato.modules.tv.features.payment_v2.services

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.PaymentInfo
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv

class PaymentLogProxy {

    interface RefreshInforEvent {
        fun trackingProxy(): TrackingProxy
        fun trackingInfor(): Infor
        fun paymentViewModel(): PaymentV2ViewModel
    }

    /**
     * Stays null until `updateRefreshInforEvent` runs. Until then every post and session call does
     * nothing, and `currentFunctionSession` returns null.
     */
    private var refreshInforEvent: RefreshInforEvent? = null

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshInforEvent = refreshInforEvent
    }

    fun createNewFunctionSession(platform: Platform, sharedPreferences: SharedPreferences) {
        refreshInforEvent?.apply {
            // TV platforms key the session on the Android id. All other platforms use the MAC
            // address.
            val androidId = if (platform is Tv) sharedPreferences.androidId() else sharedPreferences.macAddress()
            trackingProxy().updateFunctionSession(System.currentTimeMillis(), androidId)
        }
    }

    fun currentFunctionSession(): String? {
        return refreshInforEvent?.trackingProxy()?.functionSession()
    }

    fun resetFunctionSession() {
        // Passing 0 instead of a timestamp clears the session.
        refreshInforEvent?.trackingProxy()?.updateFunctionSession(0)
    }

    /**
     * Field mapping is shifted on purpose: `screen` is sent as `identify`, `event` as `screen`,
     * `gateway` as `action`, `promoCode` as `contentType` and `monthPrepaid` as `contentId`.
     */
    fun postEventAccessPage(
        itemName: String,
        screen: String,
        event: String = "AccessPage",
        promoCode: String = "",
        monthPrepaid: String = "",
        gateway: String = "",
        price: String = "",
        planId: String = "",
    ) {
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(
                PaymentInfo(
                    code = "420",
                    trackingInfor = trackingInfor(),
                    moduleId = trackingProxy().moduleId(),
                    moduleName = trackingProxy().moduleName(),
                    identify = screen,
                    screen = event,
                    action = gateway,
                    contentType = promoCode,
                    contentId = monthPrepaid,
                    ref1 = paymentViewModel().idToPlay(),
                    ref3 = itemName,
                    ref2 = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    ref4 = price,
                    planId = planId
                )
            )
        }
    }

    fun postEventRestrictPayment(item: String? = "", errorMessage: String) {
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(
                PaymentInfo(
                    code = "425",
                    trackingInfor = trackingInfor(),
                    moduleId = trackingProxy().moduleId(),
                    moduleName = trackingProxy().moduleName(),
                    identify = "Announcement",
                    screen = "Show",
                    ref3 = paymentViewModel().packageId(),
                    ref1 = paymentViewModel().idToPlay(),
                    ref2 = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    ref5 = item ?: "",
                    ref6 = errorMessage,
                )
            )
        }
    }

    fun postEventPaymentResult(
        gateway: String,
        itemName: String,
        monthPrepaidValue: String = "",
        promoCode: String = "",
        price: String = "",
        planId: String = "",
        transactionId: String = "",
        errorMessage: String = "",
        result: PaymentResult
    ) {
        refreshInforEvent?.apply {
            // Only a `fromSource()` of exactly "play" takes the enrolment branch (code "141",
            // "Enrolled", type "2"). Any other source is logged as a registration (code "417",
            // "Registration", type "1").
            val isDp = paymentViewModel().fromSource() == "play"
            // TimeOut has the same label on both branches, so only Success and Fail show which
            // branch was taken.
            val dpResult = when (result) {
                is PaymentResult.Success -> if (isDp) "EnrolledSuccess" else "RegisteredSuccess"
                is PaymentResult.Fail -> if (isDp) "EnrolledFailed" else "RegisteredFailed"
                is PaymentResult.TimeOut -> "TimeOut"
            }
            val eventCode = if (isDp) "141" else "417"
            val eventName = if (isDp) "Enrolled" else "Registration"
            val type = if (isDp) "2" else "1"
            trackingProxy().sendEvent(
                PaymentInfo(
                    code = eventCode,
                    trackingInfor = trackingInfor(),
                    moduleId = trackingProxy().moduleId(),
                    moduleName = trackingProxy().moduleName(),
                    identify = eventName,
                    screen = dpResult,
                    action = gateway,
                    contentType = promoCode,
                    contentId = monthPrepaidValue,
                    ref1 = paymentViewModel().idToPlay(),
                    ref3 = itemName,
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    ref2 = paymentViewModel().refId(),
                    transactionid = transactionId,
                    planId = planId,
                    ref4 = price,
                    type = type,
                    ref5 = if (result is PaymentResult.Fail) "-1" else "",
                    ref6 = errorMessage
                )
            )
        }
    }

    fun postDebugInfoPayment(
        monthPrepaid: String = "",
        price: String = "",
        errorCode: String,
        errorMessage: String,
        url: String,
        gateway: String,
        promoCode: String = "",
        packageId: String
    ) {
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(
                PaymentInfo(
                    code = "421",
                    trackingInfor = trackingInfor(),
                    moduleId = trackingProxy().moduleId(),
                    moduleName = trackingProxy().moduleName(),
                    identify = "Debug",
                    screen = "Debug",
                    action = gateway,
                    contentType = promoCode,
                    contentId = monthPrepaid,
                    ref1 = paymentViewModel().idToPlay(),
                    ref3 = url.ifEmpty { packageId },
                    ref4 = price,
                    type = if (paymentViewModel().dcbPackageType() != "tvod") "1" else "2",
                    ref2 = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    ref5 = errorCode,
                    ref6 = errorMessage,
                )
            )
        }
    }

    /**
     * The `when` in `postEventPaymentResult` covers every subtype without an else branch. Adding a
     * subtype means adding a case there, or that `when` no longer compiles.
     */
    sealed class PaymentResult {
        object Success : PaymentResult()
        object Fail : PaymentResult()
        object TimeOut : PaymentResult()
    }
}
