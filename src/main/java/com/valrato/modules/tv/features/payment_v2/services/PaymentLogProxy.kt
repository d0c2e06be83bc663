/*
 * Sends payment analytics events through a TrackingProxy obtained from an injected
 * RefreshInforEvent. Each event is a PaymentInfo built from the caller's arguments plus the
 * tracking info, module id and name, sub menu, function session and the payment view model's item
 * ids. Until updateRefreshInforEvent has been called, every method does nothing, and each one
 * reads the provider at call time. A function session is started with createNewFunctionSession,
 * read back by currentFunctionSession, stamped on every event and cleared by resetFunctionSession.
 * Payment outcomes arrive as a PaymentResult, which together with the view model's source picks
 * the log code and event names.
 */
package com.valrato.modules.tv.features.payment_v2.services

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.PaymentInfo
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv

class PaymentLogProxy {

    /**
     * Every getter is called again for each event, so the values sent are the ones current when
     * the event is posted, not when the provider was set.
     */
    interface RefreshInforEvent {
        fun trackingProxy(): TrackingProxy
        fun trackingInfor(): Infor
        fun paymentViewModel(): PaymentV2ViewModel
    }

    /**
     * While null, every method returns without sending or changing anything, and
     * currentFunctionSession returns null.
     */
    private var refreshInforEvent: RefreshInforEvent? = null

    /**
     * Replaces any earlier provider, since only one is held.
     */
    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshInforEvent = refreshInforEvent
    }

    fun createNewFunctionSession(platform: Platform, sharedPreferences: SharedPreferences) {
        refreshInforEvent?.apply {
            // On TV the device is identified by its Android id and on other platforms by its MAC
            // address; that value goes to updateFunctionSession with the current time in
            // milliseconds.
            val androidId = if (platform is Tv) sharedPreferences.androidId() else sharedPreferences.macAddress()
            trackingProxy().updateFunctionSession(System.currentTimeMillis(), androidId)
        }
    }

    /**
     * Returns null when no provider is set; otherwise it returns whatever the proxy reports, which
     * is the same value stamped on each event.
     */
    fun currentFunctionSession(): String? {
        return refreshInforEvent?.trackingProxy()?.functionSession()
    }

    /**
     * Passes 0 in place of a timestamp and no device id.
     */
    fun resetFunctionSession() {
        refreshInforEvent?.trackingProxy()?.updateFunctionSession(0)
    }

    /**
     * Fields go to PaymentInfo as PaymentTrackingProxy sends them: `gateway` as the method, the
     * item to play as the item id and `itemName` as the item name.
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
        // This uses log id 420. The event name defaults to "AccessPage" and every other optional
        // field defaults to an empty string.
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(
                PaymentInfo(
                    logId = "420",
                    info = trackingInfor(),
                    appId = trackingProxy().moduleId(),
                    appName = trackingProxy().moduleName(),
                    screen = screen,
                    event = event,
                    method = gateway,
                    promoCode = promoCode,
                    monthPrepaid = monthPrepaid,
                    itemId = paymentViewModel().idToPlay(),
                    itemName = itemName,
                    refItemId = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    price = price,
                    planId = planId
                )
            )
        }
    }

    /**
     * This logs id 425 as a "Show" event on the "Announcement" screen. The item name comes from
     * the view model's package id rather than from a parameter, and `item` is sent as the error
     * code, with null sent as "".
     */
    fun postEventRestrictPayment(item: String? = "", errorMessage: String) {
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(
                PaymentInfo(
                    logId = "425",
                    info = trackingInfor(),
                    appId = trackingProxy().moduleId(),
                    appName = trackingProxy().moduleName(),
                    screen = "Announcement",
                    event = "Show",
                    itemName = paymentViewModel().packageId(),
                    itemId = paymentViewModel().idToPlay(),
                    refItemId = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    errorCode = item ?: "",
                    errorMessage = errorMessage,
                )
            )
        }
    }

    /**
     * The view model's source picks the path, for example: with source "play" and Fail, it sends
     * log 141, screen "Enrolled", event "EnrolledFailed", type "2" and error code "-1". With any
     * other source and Success, it sends 417, "Registration", "RegisteredSuccess", type "1" and
     * error code "". TimeOut sends event "TimeOut" on either path.
     */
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
            // The comparison is exact, so any other value, including "Play", takes the
            // registration path.
            val isDp = paymentViewModel().fromSource() == "play"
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
                    logId = eventCode,
                    info = trackingInfor(),
                    appId = trackingProxy().moduleId(),
                    appName = trackingProxy().moduleName(),
                    screen = eventName,
                    event = dpResult,
                    method = gateway,
                    promoCode = promoCode,
                    monthPrepaid = monthPrepaidValue,
                    itemId = paymentViewModel().idToPlay(),
                    itemName = itemName,
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    refItemId = paymentViewModel().refId(),
                    transactionId = transactionId,
                    planId = planId,
                    price = price,
                    type = type,
                    errorCode = if (result is PaymentResult.Fail) "-1" else "",
                    errorMessage = errorMessage
                )
            )
        }
    }

    /**
     * This logs id 421 with "Debug" as both screen and event. The item name is `url` unless that
     * is empty, in which case `packageId` is used. The type is "2" only when the view model's
     * package type equals "tvod", and "1" for any other value.
     */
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
                    logId = "421",
                    info = trackingInfor(),
                    appId = trackingProxy().moduleId(),
                    appName = trackingProxy().moduleName(),
                    screen = "Debug",
                    event = "Debug",
                    method = gateway,
                    promoCode = promoCode,
                    monthPrepaid = monthPrepaid,
                    itemId = paymentViewModel().idToPlay(),
                    itemName = url.ifEmpty { packageId },
                    price = price,
                    type = if (paymentViewModel().dcbPackageType() != "tvod") "1" else "2",
                    refItemId = paymentViewModel().refId(),
                    subMenuId = trackingProxy().subMenuId(),
                    functionSession = trackingProxy().functionSession(),
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                )
            )
        }
    }

    /**
     * Because postEventPaymentResult matches these in a `when` expression, adding a subclass will
     * not compile until that `when` handles it.
     */
    sealed class PaymentResult {
        object Success : PaymentResult()
        object Fail : PaymentResult()
        object TimeOut : PaymentResult()
    }
}
