/*
 * Builds PaymentInfo tracking records for the payment screens and sends them through a
 * TrackingProxy. Shared fields (module id and name, sub menu, function session, Infor) come from
 * the holder given to updateRefreshInforEvent, and item details come from its PaymentViewModel.
 * Until that holder is set, every post and session method silently does nothing. The type field is
 * "2" when dcbPackageType() is "tvod" and "1" for any other value. The two session methods restart
 * or clear the function session that later events carry.
 */
package com.valrato.modules.tv.features.payment.proxy

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.PaymentInfo
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult

class PaymentTrackingProxy {
    /**
     * Each method reads this at call time, so replacing it sends later events with the new proxy,
     * Infor and view model.
     */
    private var refreshInforEvent: RefreshInforEvent? = null

    /**
     * Sends the access event under fixed logId "420". Unlike the other posts, month, gateway and
     * price come from the caller and default to empty.
     */
    fun postEventAccessPage(packageType: String, screen: String, promoCode: String, monthPrepaid: String = "", gateway: String = "", price: String = "",) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                PaymentInfo(
                    info = it.trackingInfor(),
                    logId = "420",
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = screen,
                    event = "AccessPage",
                    monthPrepaid = monthPrepaid,
                    method = gateway,
                    promoCode = promoCode,
                    type = if (it.paymentViewModel().dcbPackageType() != "tvod") "1" else "2",
                    refItemId = it.paymentViewModel().refId(),
                    price = price,
                    itemId = it.paymentViewModel().idToPlay(),
                    itemName = packageType,
                    subMenuId = it.trackingProxy().subMenuId(),
                    functionSession = it.trackingProxy().functionSession(),
                )
            )
        }
    }

    /**
     * The tvod check picks logId, screen, event name and type together. For example, tvod with
     * Fail gives "141", "Enrolled", "EnrolledFailed" and "2". A non-tvod Success gives "417",
     * "Registration", "RegisteredSuccess" and "1". TimeOut gives "TimeOut" in both branches.
     */
    fun postEventPaymentResult(gateway: String, itemName: String, monthPrepaidValue: String = "", result: TrackingPaymentResult) {
        refreshInforEvent?.let {
            // These are vals without initializers, so Kotlin requires each branch to assign all
            // four exactly once; a new branch must set every one of them.
            val paymentCode: String
            val screen: String
            val sectionName: String
            val paidMode: String
            if (it.paymentViewModel().dcbPackageType() == "tvod") {
                paymentCode = "141"
                screen = "Enrolled"
                // With no else branch, this when must cover every result kind; adding a kind to
                // TrackingPaymentResult needs a new case here and below.
                sectionName = when(result) {
                    is TrackingPaymentResult.Success -> {
                        "EnrolledSuccess"
                    }
                    is TrackingPaymentResult.Fail -> {
                        "EnrolledFailed"
                    }
                    is TrackingPaymentResult.TimeOut -> { "TimeOut" }
                }
                paidMode = "2"
            } else {
                paymentCode = "417"
                screen = "Registration"
                sectionName = when(result) {
                    is TrackingPaymentResult.Success -> {
                        "RegisteredSuccess"
                    }
                    is TrackingPaymentResult.Fail -> {
                        "RegisteredFailed"
                    }
                    is TrackingPaymentResult.TimeOut -> { "TimeOut" }
                }
                paidMode = "1"
            }

            // Promo code and price are read from the view model here rather than passed by the
            // caller.
            it.trackingProxy().sendEvent(
                PaymentInfo(
                    info = it.trackingInfor(),
                    logId = paymentCode,
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = screen,
                    event = sectionName,
                    monthPrepaid = monthPrepaidValue,
                    method = gateway,
                    promoCode = it.paymentViewModel().coupon(),
                    type = paidMode,
                    refItemId = it.paymentViewModel().refId(),
                    price = it.paymentViewModel().trackingPricePlanSelected(),
                    itemId = it.paymentViewModel().idToPlay(),
                    itemName = itemName,
                    subMenuId = it.trackingProxy().subMenuId(),
                    functionSession = it.trackingProxy().functionSession(),
                    errorCode = when (result) {
                        is TrackingPaymentResult.Fail -> {
                            // Only Fail carries error details; Success and TimeOut send empty
                            // error code and message.
                            result.errorCode
                        } else -> { "" }
                    },
                    errorMessage = when (result) {
                        is TrackingPaymentResult.Fail -> {
                            result.errorMessage
                        } else -> { "" }
                    }
                )
            )
        }
    }

    /**
     * Sends a debug record under logId "421". itemName is the url when it is non-empty, otherwise
     * the plan type of the view model's package plan.
     */
    fun postDebugInfoPayment(monthPrepaid: String = "", price: String = "", errorCode: String, errorMessage: String, url: String) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                PaymentInfo(
                    info = it.trackingInfor(),
                    logId = "421",
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = "Debug",
                    event = "Debug",
                    monthPrepaid = monthPrepaid,
                    method = it.paymentViewModel().slugGateway(),
                    promoCode = it.paymentViewModel().coupon(),
                    type = if (it.paymentViewModel().dcbPackageType() != "tvod") "1" else "2",
                    refItemId = it.paymentViewModel().refId(),
                    price = price,
                    itemId = it.paymentViewModel().idToPlay(),
                    itemName = url.ifEmpty { it.paymentViewModel().packagePlan().planType },
                    subMenuId = it.trackingProxy().subMenuId(),
                    functionSession = it.trackingProxy().functionSession(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }
    }

    /**
     * Sends the cancel event under logId "418"; the gateway comes from the view model's
     * slugGateway().
     */
    fun postEventCancelPayment(itemName: String, monthPrepaid: String, price: String) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                PaymentInfo(
                    info = it.trackingInfor(),
                    logId = "418",
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = "CancelBilling",
                    event = "CancelExtraRegister",
                    monthPrepaid = monthPrepaid,
                    method = it.paymentViewModel().slugGateway(),
                    promoCode = it.paymentViewModel().coupon(),
                    type = if (it.paymentViewModel().dcbPackageType() != "tvod") "1" else "2",
                    refItemId = it.paymentViewModel().refId(),
                    price = price,
                    itemId = it.paymentViewModel().idToPlay(),
                    itemName = itemName,
                    subMenuId = it.trackingProxy().subMenuId(),
                    functionSession = it.trackingProxy().functionSession(),
                )
            )
        }
    }

    /**
     * Must be called before any post or session method has an effect, and it replaces any earlier
     * holder.
     */
    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshInforEvent = refreshInforEvent
    }

    /**
     * Stamps the new session with the current epoch milliseconds and the given deviceId.
     */
    fun createNewFunctionSession(deviceId: String = "") {
        refreshInforEvent?.let {
            it.trackingProxy().updateFunctionSession(System.currentTimeMillis(), deviceId)
        }
    }

    /**
     * Passes 0L and omits the device id, so the proxy's own default for that argument applies.
     */
    fun resetFunctionSession() {
        refreshInforEvent?.let {
            it.trackingProxy().updateFunctionSession(0L)
        }
    }
    /**
     * The host implements this so values are pulled fresh for every event instead of being copied
     * in once.
     */
    interface RefreshInforEvent {
        fun trackingProxy(): TrackingProxy
        fun trackingInfor(): Infor
        fun paymentViewModel(): PaymentViewModel
    }
}
