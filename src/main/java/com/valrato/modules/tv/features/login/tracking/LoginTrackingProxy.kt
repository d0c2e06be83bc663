/*
 * Builds CommonInfor tracking events for the login and sign-up screens and passes them to a
 * TrackingProxy. Each send method gets its tracking info, proxy and access token through a
 * RefreshInforEvent, which callers must first set with updateRefreshInforEvent. While that field
 * is null, every send does nothing and reports nothing. The variants differ only in which fields
 * they fill. Some use a fixed log id and the module's id and name; others take a log id from the
 * caller, where "14" uses the module's id and name and any other value uses "Login".
 */
package com.valrato.modules.tv.features.login.tracking

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.SharedPreferences

class LoginTrackingProxy() {

    /**
     * Can be replaced at any time; each send reads it once through let, so one event never mixes
     * two sources.
     */
    private var refreshInforEvent: RefreshInforEvent? = null

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshInforEvent = refreshInforEvent
    }

    fun sendLogLogin(
        screenValue: String = "Login",
        eventValue: String,
        errorMessageValue: String = "",
        itemNameValue: String = "",
    ) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                CommonInfor(
                    infor = it.trackingInfor(),
                    logId = "14",
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = screenValue,
                    event = eventValue,
                    itemName = itemNameValue,
                    errorMessage = errorMessageValue,
                    token = it.sharedPreferences().accessToken(),
                    logType = "OTP"
                )
            )
        }
    }

    fun sendLogLoginQueue(
        logId: String = "",
        screenValue: String = "",
        eventValue: String,
    ) {
        refreshInforEvent?.let {
            // Unlike the other login senders, this one sets no token, item name, error message or
            // log type, so those fields keep CommonInfor's own defaults.
            val e = CommonInfor(
                it.trackingInfor(),
                logId = logId,
                appId = if (logId == "14") it.trackingProxy().moduleId() else "Login",
                appName = if (logId == "14") it.trackingProxy().moduleName() else "Login",
                screen = screenValue,
                event = eventValue,
            )
            it.trackingProxy().sendEvent(e)
        }
    }

    /**
     * Example: logId "14" sends the proxy's moduleId and moduleName; logId "10" or the default
     * empty string sends "Login" for both.
     */
    fun sendLogLoginV2(
        logId: String = "",
        screenValue: String = "",
        eventValue: String,
        errorMessageValue: String = "",
        itemNameValue: String = "",
    ) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                CommonInfor(
                    infor = it.trackingInfor(),
                    logId = logId,
                    appId = if (logId == "14") it.trackingProxy().moduleId() else "Login",
                    appName = if (logId == "14") it.trackingProxy().moduleName() else "Login",
                    screen = screenValue,
                    event = eventValue,
                    itemName = itemNameValue,
                    errorMessage = errorMessageValue,
                    token = it.sharedPreferences().accessToken(),
                    logType = "OTP"
                )
            )
        }
    }

    /**
     * Always uses log id "10" and screen "SignUp", and sends no access token or log type.
     */
    fun sendLogSignUp(
        eventValue: String,
        errorMessageValue: String = "",
        itemNameValue: String = "",
    ) {
        refreshInforEvent?.let {
            it.trackingProxy().sendEvent(
                CommonInfor(
                    infor = it.trackingInfor(),
                    logId = "10",
                    appId = it.trackingProxy().moduleId(),
                    appName = it.trackingProxy().moduleName(),
                    screen = "SignUp",
                    event = eventValue,
                    itemName = itemNameValue,
                    errorMessage = errorMessageValue
                )
            )
        }
    }

    /**
     * Called on every send, so each event uses the current infor and access token at that moment.
     */
    interface RefreshInforEvent {
        fun trackingInfor(): Infor

        fun trackingProxy(): TrackingProxy

        fun sharedPreferences(): SharedPreferences
    }
}
