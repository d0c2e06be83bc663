/*
 * Sends login analytics after a login completes: one login event chosen by whether the user came
 * through the queue, then a CleverTap profile update, then a profile log for the home screen. The
 * context and both proxies are optional, and any call that needs a missing one is skipped without
 * error.
 */
package com.valrato.modules.tv.handler.login

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.fplay.log.Logger
import java.util.Date
import java.util.HashMap

class LoginTrackingHandler(
    private val context: Context? = null,
    private val loginTrackingProxy: LoginTrackingProxy? = null,
    private val userProfileTrackingProxy: UserProfileTrackingProxy? = null
) {
    fun active(
        userPhone: String,
        userId: String,
        isLoginQueue: Boolean
    ) {
        // Queue logins log the queue-confirmation event instead of the regular login-success
        // event, and only the latter carries the phone.
        if (isLoginQueue) {
            loginTrackingProxy?.sendLogLoginQueue(
                "151",
                "InQueueAnnouncement",
                "Confirmed"
            )
        } else {
            loginTrackingProxy?.sendLogLoginV2(
                "14",
                "Login",
                "LoginSuccess",
                itemNameValue = userPhone
            )
        }
        pushCleverTapUserProfile(context, userId)
        userProfileTrackingProxy?.sendLogLoginProfile(UserProfileTrackingProxy.ScreenType.HOME, "0")
    }

    private fun pushCleverTapUserProfile(context: Context?, userId: String?) {
        // A missing context or a null or empty user id skips the CleverTap update entirely.
        if (context == null || userId == null || userId.isEmpty()) {
            return
        }
        try {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate["Identity"] = userId
            profileUpdate["AndroidLatestActive"] = Date()
            CleverTapAPI.getDefaultInstance(context.applicationContext)
                ?.onUserLogin(profileUpdate)
        } catch (exception: Exception) {
            Logger.debug("cleverTapPushUserProfile exception $exception")
        }
    }

    /**
     * Passes the values through to the proxy and does nothing when no proxy was supplied.
     */
    fun sendLogLoginV2(
        logId: String,
        screen: String,
        eventValue: String,
        itemNameValue: String,
        errorMessageValue: String
    ) {
        loginTrackingProxy?.sendLogLoginV2(
            logId,
            screen,
            eventValue,
            errorMessageValue,
            itemNameValue
        )
    }
}
