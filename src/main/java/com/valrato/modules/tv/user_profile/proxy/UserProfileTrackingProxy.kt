package com.valrato.modules.tv.user_profile.proxy

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.UserProfileInfor
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Sends the profile tracking events through whatever RefreshInforEvent was last registered; nothing
 * is sent before one is.
 */
class UserProfileTrackingProxy {

    private var refreshEvent: RefreshInforEvent? = null

    enum class ScreenType(val screen: String) {
        HOME("HOME"),
        USER_PROFILES("USER_PROFILES")
    }

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshEvent = refreshInforEvent
    }

    /** The profile now in use, logged under the login log id with the screen it was chosen from. */
    fun sendLogLoginProfile(screenType: ScreenType, operatingState: String = "") {
        val preferences = refreshEvent?.sharedPreferences() ?: return
        send(screenType, "LoginProfile", preferences.userProfileId(), preferences.userProfileName(), operatingState)
    }

    /** A profile just made, logged with its name and its type ("2" a kids' profile, "1" the others). */
    fun sendLogRegisterProfile(type: ScreenType, userProfileName: String, userProfileType: String) {
        send(type, "RegisterProfile", itemName = userProfileName, status = userProfileType)
    }

    /** The profile screen opened, logged with the screen it was opened on. */
    fun sendLogEnterProfile(screenType: ScreenType) {
        send(screenType, "EnterProfile")
    }

    /** A profile just edited: its id, the name it had (empty when unchanged) or the new one, and its type. */
    fun sendLogModifierProfile(
        type: ScreenType,
        userProfileId: String,
        userProfileNameBefore: String,
        userProfileNameAfter: String,
        userProfileType: String
    ) {
        send(type, "ModifierProfile", userProfileId, userProfileNameAfter.ifEmpty { userProfileNameBefore }, userProfileType)
    }

    /** A profile just deleted: its id and type. */
    fun sendLogDeleteProfile(type: ScreenType, userProfileId: String, userProfileType: String) {
        send(type, "DeleteProfile", itemId = userProfileId, status = userProfileType)
    }

    /** One profile log (log id "14"): the screen as app id and name, the action as screen and event. */
    private fun send(screenType: ScreenType, action: String, itemId: String = "", itemName: String = "", status: String = "") {
        val self = refreshEvent ?: return
        self.trackingProxy().sendEvent(
            infor = UserProfileInfor(
                self.trackingInfor(), "14", screenType.screen, screenType.screen, action, action,
                itemId = itemId, itemName = itemName, status = status
            )
        )
    }

    interface RefreshInforEvent {
        fun sharedPreferences(): SharedPreferences
        fun trackingInfor(): Infor
        fun trackingProxy(): TrackingProxy
    }
}
