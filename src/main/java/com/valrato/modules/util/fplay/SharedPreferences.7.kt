package com.valrato.modules.util.fplay

import androidx.core.content.edit
import preferences.BooleanPreferenceSaver
import preferences.StringPreferenceSaver

// Setters that save configuration, device, login, messaging, tracking and user values to the preferences.
// Members used here but declared elsewhere in the class:
//   private fun getSharedPreferences(): android.content.SharedPreferences
//   private fun getUserId(): String
//   private fun getUserPhone(): String
//   private fun isUserLogin(): String
//   fun getRevision(): String?
class SharedPreferences {

    /*............................................. save.................................................*/
    fun saveUserId(id: String) {
        // The preference key is whatever getUserId() returns, and id is the stored value. commit =
        // true writes to disk synchronously on the calling thread, so the call blocks until the
        // write finishes.
        getSharedPreferences().edit(commit = true) {
            putString(getUserId(), id)
        }
    }

    fun saveNotificationUnread(value: Boolean) {
        // The key strings throughout this file must match the ones the readers use exactly,
        // including case and spelling.
        BooleanPreferenceSaver.save(getSharedPreferences(), "HasNotificationUnRead", value)
    }

    fun saveNewNotificationGoogle(value: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "HasNewNotificationGoogle", value)
    }

    fun saveOpenLiveTVWhenLaunchBox(value: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "OpenLiveTVWhenLaunchBox", value)
    }

    fun saveUserName(name: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "UserName", name)
    }

    fun saveEnableDebugView(value: Boolean) {
        // The flag is stored as true only when getRevision() is neither null nor empty and value
        // is true. With a null revision and value true, false is written, so the debug view cannot
        // be switched on without a revision.
        BooleanPreferenceSaver.save(getSharedPreferences(), "EnableDebugView", !getRevision().isNullOrEmpty() && value)
    }

    fun saveDeviceModel(name: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "DeviceName", name)
    }

    fun saveMacAddress(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "MacAddress", value)
    }

    fun saveMacEthernet(mac: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "MacOfEthernet", mac)
    }

    fun saveUserLogin(value: Boolean) {
        getSharedPreferences().edit(commit = true) {
            // The key is the String returned by isUserLogin(), and value is the Boolean stored
            // under it.
            putBoolean(isUserLogin(), value)
        }
    }

    fun saveDeviceWidth(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "DeviceWidth", value)
    }

    fun saveDeviceHeight(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "DeviceHeight", value)
    }

    fun saveExternalToken(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "ExternalToken", value)
    }

    fun saveSupport4K(value: String) {
        // The support flags are stored as Strings, not Booleans, so readers must use getString for
        // these keys.
        StringPreferenceSaver.save(getSharedPreferences(), "HasSupport4K", value)
    }

    fun saveSupport2K(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "HasSupport2K", value)
    }

    fun saveSupportFullHd(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "HasSupportFullHd", value)
    }

    fun saveSupportDrm(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "HasSupportDrm", value)
    }

    fun saveContentIdFilterNotification(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "ContentIdFilterNotification", value)
    }

    fun saveGoogleAdsId(id: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "GoogleAdsId", id)
    }

    fun saveDrmSecurityLevel(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "DrmSecurityLevel", value)
    }

    fun saveDrmId(id: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "DeviceDrmId", id)
    }

    fun saveSerialNumber(id: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "SerialNumber", id)
    }

    fun saveLastEventTriggerShow(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "EventTriggerLastItemShown", value)
    }

    fun saveUserContractSessionType(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "UserContractSessionType", value)
    }

    fun saveFirmware(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "FirmwareVersion", value)
    }

    fun saveConfigBackgroundLabelLive(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "ConfigBackgroundLabelLive", value)
    }

    fun saveConfigBackgroundTimeEvent(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "ConfigBackgroundLabelTimeEvent", value)
    }

    fun saveExpiredTimeFetchLicenseOpenApp(expiredTime: Long) {
        // Stored as a Long. Reading it with getInt throws ClassCastException, so readers must use
        // getLong.
        getSharedPreferences().edit(commit = true) {
            putLong("ExpiredTimeFetchKeyOpenApp", expiredTime)
        }
    }

    fun saveExpiredTimeFetchLicenseEnterDetailEvent(expiredTime: Long) {
        getSharedPreferences().edit(commit = true) {
            putLong("ExpiredTimeFetchKeyEnterDetailEvent", expiredTime)
        }
    }

    fun saveEndTimeChannel(expiredTime: Long) {
        // commit = false goes through apply(). The in-memory value changes at once and the disk
        // write happens in the background, so nothing reports a failed write here.
        getSharedPreferences().edit(commit = false) {
            putLong("HistoryEndTimeEventChannel", expiredTime)
        }
    }

    fun saveSportInteractiveIsShowedRemind(value: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "SportInteractiveIsShowedRemind", value)
    }

    fun saveSettingEnableFastChangeChange(enable: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "SettingEnableFastChannelChange", enable)
    }

    fun saveSettingSuperVisionOfChildren(enable: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "SettingSupervisionOfChildren", enable)
    }

    fun saveSettingSuperVisionOfChildrenAppLock(enable: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "SettingSupervisionOfChildrenAppLock", enable)
    }

    fun saveSettingSuperVisionOfChildrenCategoryLock(enable: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "SettingSupervisionOfChildrenCategoryLock", enable)
    }

    fun saveNoAdsShowedTime(noAdsShowedTime: Long) {
        getSharedPreferences().edit(commit = true) {
            putLong("NoAdsShowedTime", noAdsShowedTime)
        }
    }

    fun saveNoAdsShowedCount(noAdsShowedTime: Int) {
        getSharedPreferences().edit(commit = true) {
            // Stored as an Int, unlike the Long time stored above.
            putInt("NoAdsShowedCount", noAdsShowedTime)
        }
    }

    fun savePaymentOnlinePackageIdCurrent(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "PaymentOnlinePackageIdCurrent", value)
    }

    fun savePaymentOnlineRoomPath(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "PaymentOnlineRoomPath", value)
    }

    fun saveMessageConfig(
        messageUpdate: String,

        messageBuyPackage: String,
        messageNotPreviewBuyPackage: String,
        buttonBuyPackage: String,

        messageRentMovie: String,
        messageNotPreviewRentMovie: String,
        buttonRentMovie: String,
        titleEndPreviewRentMovie: String,
        msgEndPreviewRentMovie: String,

        titleEndPreviewByPackage: String,
        msgEndPreviewByPackage: String,
        messageBuyPackageForChannel: String,

        titleFeatureNoSupport: String,
        msgFeatureNoSupport: String,

        msgRequireLogout: String,
        msgRequireLogin: String,
        titleLogin: String,
        titleLogout: String,
        loginTextConfirm: String,
        logoutTextConfirm: String,
        loginTextClose: String,
        logoutTextCancel: String,

        limitCcuTitle: String,
        limitCcuMessage: String,

        confirmDeleteProfileTitle: String,
        confirmDeleteProfileMessage: String,

        profileWasDeletedTitle: String,
        profileWasDeletedMessage: String,

        msgContactHotline: String) {
        // Every message key is queued in one editor and applied as one batch. Other readers never
        // see some of the keys updated and others still old. This uses apply(), so the write to
        // disk is asynchronous.
        getSharedPreferences().edit {
            putString("ConfigMessageUpdate", messageUpdate)

            putString("ConfigMessageBuyPackage", messageBuyPackage)
            putString("ConfigMessageNotPreviewBuyPackage", messageNotPreviewBuyPackage)
            putString("ConfigTextButtonBuyPackage", buttonBuyPackage)

            putString("ConfigMessageRentMovie", messageRentMovie)
            putString("ConfigMessageNotPreviewRentMovie", messageNotPreviewRentMovie)
            putString("ConfigTextButtonRentMovie", buttonRentMovie)
            putString("ConfigTitleEndPreviewRentMovie", titleEndPreviewRentMovie)
            putString("ConfigMsgEndPreviewRentMovie", msgEndPreviewRentMovie)

            putString("ConfigTitleEndPreviewByPackage", titleEndPreviewByPackage)
            putString("ConfigMsgEndPreviewByPackage", msgEndPreviewByPackage)
            putString("ConfigMessageBuyPackageForChannel", messageBuyPackageForChannel)

            putString("ConfigFeatureNotSupportedTitle", titleFeatureNoSupport)
            putString("ConfigFeatureNotSupportedMsg", msgFeatureNoSupport)

            putString("ConfigMessageLogout", msgRequireLogout)
            putString("ConfigMessageLogin", msgRequireLogin)
            putString("ConfigTitleLogin", titleLogin)
            putString("ConfigTitleLogout", titleLogout)
            putString("ConfigTextLoginConfirm", loginTextConfirm)
            putString("ConfigTextLogoutConfirm", logoutTextConfirm)
            putString("ConfigTextLoginClose", loginTextClose)
            putString("ConfigTextLogoutCancel", logoutTextCancel)

            putString("ConfigMessageLimitCcuTitle", limitCcuTitle)
            putString("ConfigMessageLimitCcuMsg", limitCcuMessage)

            putString("ConfigMessageConfirmDeleteProfileTitle", confirmDeleteProfileTitle)
            putString("ConfigMessageConfirmDeleteProfileMsg", confirmDeleteProfileMessage)

            putString("ConfigMessageProfileWasDeleteTitle", profileWasDeletedTitle)
            putString("ConfigMessageProfileWasDeleteMsg", profileWasDeletedMessage)

            putString("ConfigMessageContactHotline", msgContactHotline)
        }
    }

    fun saveConfigBlackListPackageName(value: List<String>) {
        getSharedPreferences().edit {
            // toSet() removes duplicates and drops order. For example, ["a", "b", "a"] is stored
            // as {"a", "b"}. An empty list stores an empty set, which is different from an absent
            // key.
            putStringSet("ConfigBlackListPackageName", value.toSet())
        }
    }

    fun saveUserAllowPin(pin: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "UserAllowPin", pin)
    }

    fun savePingMskyTokenSession(session: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "PingMskyTokenSession", session)
    }

    fun saveSubContract(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "SubContract", value)
    }

    fun saveUserPhone(phone: String) {
        getSharedPreferences().edit(commit = true) {
            // The key is the String returned by getUserPhone(), and phone is the value.
            putString(getUserPhone(), phone)
        }
    }

    fun saveTimeBootBoxComplete(timeStamp: Long) {
        getSharedPreferences().edit(commit = true) {
            putLong("TimeBootBoxComplete", timeStamp)
        }
    }

    fun saveTimeForceRebootBox(timeStamp: Long) {
        getSharedPreferences().edit(commit = true) {
            putLong("TimeForceRebootBox", timeStamp)
        }
    }

    fun saveUserInfoGroupForFilterLabel(value: List<String>) {
        getSharedPreferences().edit {
            // As with the blacklist, duplicates and order are lost, and an empty list stores an
            // empty set.
            putStringSet("UserGroupForFilterLabel", value.toSet())
        }
    }

    fun saveSerialNumberBox(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "SerialNumberBox", value)
    }

    fun saveUserProfile(
        values: HashMap<String, Any>) {
        // Only String and Long entries are written. Any other type is skipped without error,
        // including Int, Boolean and Double. A literal 5 in a HashMap<String, Any> is an Int and
        // is dropped, while 5L is stored. The map keys are used directly as preference keys, so an
        // entry can overwrite any other key in this file. An empty map commits no changes.
        getSharedPreferences().edit(commit = true) {
            val entrySet = values.entries
            // All entries go through one editor and one synchronous commit, so the entries that
            // are written land together.
            for ((propertyName, value) in entrySet) {
                if (value is String) {
                    putString(propertyName, value)
                } else if (value is Long) {
                    putLong(propertyName, value)
                }
            }
        }
    }

    fun saveUserPhoneMask(phone: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "UserPhoneMask", phone)
    }

    fun saveFshareToken(token: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "FATSK", token)
    }

    fun saveFshareSession(session: String) {
        StringPreferenceSaver.save(getSharedPreferences(), "FSSSK", session)
    }

    fun saveFshareLogin(isFshareLogin: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "FILSK", isFshareLogin)
    }

    fun saveTrackingUtmValue(
        utmValue: String,
        utmSession: String,
        utmInApp: String,
        timeToBeginSession: Long) {
        // The four tracking values share one synchronous commit, so the value, the session and the
        // start time always come from the same call.
        getSharedPreferences().edit(commit = true) {
            putString(KEY_UTM_IN_APP, utmInApp)
            putString(KEY_UTM_VALUE, utmValue)
            putString(KEY_UTM_SESSION, utmSession)
            putLong(KEY_UTM_TIME_TO_BEGIN_SESSION, timeToBeginSession)
        }
    }

    fun saveTrackingItmValue(
        itmValue: String,
        itmSession: String,
        timeToBeginSession: Long) {
        // The value, session and start time are committed together, the same way as the UTM
        // values.
        getSharedPreferences().edit(commit = true) {
            putString(KEY_ITM_VALUE, itmValue)
            putString(KEY_ITM_SESSION, itmSession)
            putLong(KEY_ITM_TIME_TO_BEGIN_SESSION, timeToBeginSession)
        }
    }

    fun saveOnOffLiveChat(value: Boolean) {
        getSharedPreferences().edit {
            putBoolean(KEY_ENABLE_LIVE_CHAT, value)
        }
    }

    fun saveNeedToReloadHome(needToReloadHome: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), "NeedToReloadHome", needToReloadHome)
    }

    /* ...................LOGIN INPUT PHONE................... */
    fun saveLoginQueueSession(value: Boolean) {
        BooleanPreferenceSaver.save(getSharedPreferences(), KEY_LOGIN_QUEUE_SESSION, value)
    }

    fun saveLoginQueueValidUserVerifyToken(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), KEY_LOGIN_QUEUE_VALID_USER_VERIFY_TOKEN, value)
    }

    fun saveLoginQueueUserPhone(value: String) {
        StringPreferenceSaver.save(getSharedPreferences(), KEY_LOGIN_QUEUE_USER_PHONE, value)
    }

    fun saveLoginQueueRequireVerifyOtpData(title: String, message: String) {
        getSharedPreferences().edit(commit = true) {
            // Both strings are written in one commit, so the order of the put calls has no effect.
            // title goes to the title key and message goes to the message key, whatever their
            // order in the parameter list.
            putString(KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_MESSAGE, message)
            putString(KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_TITLE, title)
        }
    }

    fun saveLoginQueueInputPhoneData(inQueueMessage: String, message: String) {
        getSharedPreferences().edit(commit = true) {
            // inQueueMessage is stored under the in-queue key, and message is stored under the
            // plain input-phone key.
            putString(KEY_LOGIN_QUEUE_INPUT_PHONE_MESSAGE, message)
            putString(KEY_LOGIN_QUEUE_IN_QUEUE_INPUT_PHONE_MESSAGE, inQueueMessage)
        }
    }

    /* ...................MQTT................... */
    fun saveMqttConfig(
        isAutomaticReconnect: Boolean,
        qos: Int,
        keepAliveTime: Int,
        connectionTimeOut: Int,
        tokenExpiredTime: Long,
        accessToken: String,
        serverUri: String,
        minRetryInterval: Int,
        maxRetryInterval: Int) {
        // All nine MQTT settings are applied as one batch. A later read from the same
        // SharedPreferences instance sees them immediately, even before the disk write completes.
        // Each key keeps a fixed type: Boolean, Int, Long or String. Reading one with a getter of
        // a different type throws ClassCastException.
        getSharedPreferences().edit {
            putBoolean(KEY_MQTT_CONFIG_AUTOMATIC_RECONNECT, isAutomaticReconnect)
            putInt(KEY_MQTT_CONFIG_QOS_LEVEL, qos)
            putInt(KEY_MQTT_CONFIG_KEEP_ALIVE_TIME, keepAliveTime)
            putInt(KEY_MQTT_CONFIG_CONNECTION_TIME_OUT, connectionTimeOut)
            putLong(KEY_MQTT_CONFIG_TOKEN_EXPIRED_TIME, tokenExpiredTime)
            putString(KEY_MQTT_CONFIG_ACCESS_TOKEN, accessToken)
            putString(KEY_MQTT_CONFIG_SERVER_URI, serverUri)
            putInt(KEY_MQTT_CONFIG_MIN_RETRY_INTERVAL, minRetryInterval)
            putInt(KEY_MQTT_CONFIG_MAX_RETRY_INTERVAL, maxRetryInterval)
        }
    }

    /**
     * These strings are the keys already persisted on devices. Renaming one leaves the old value
     * orphaned, and the matching getter then falls back to its default. KEY_ENABLE_LIVE_CHAT uses
     * a different naming style from the others and must stay as written.
     */
    companion object {
        private const val KEY_ITM_VALUE = "TrackingItmValue"
        private const val KEY_ITM_SESSION = "TrackingItmSession"
        private const val KEY_ITM_TIME_TO_BEGIN_SESSION = "TrackingItmTimeToBeginSession"
        private const val KEY_UTM_IN_APP = "TrackingUtmInApp"
        private const val KEY_UTM_VALUE = "TrackingUtmValue"
        private const val KEY_UTM_SESSION = "TrackingUtmSession"
        private const val KEY_UTM_TIME_TO_BEGIN_SESSION = "TrackingUtmTimeToBeginSession"
        private const val KEY_ENABLE_LIVE_CHAT = "enable_live_chat_from_user"
        private const val KEY_LOGIN_QUEUE_SESSION = "LoginQueueSession"
        private const val KEY_LOGIN_QUEUE_VALID_USER_VERIFY_TOKEN = "LoginQueueValidUserVerifyToken"
        private const val KEY_LOGIN_QUEUE_USER_PHONE = "LoginQueueUserPhone"
        private const val KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_MESSAGE = "LoginQueueRequireVerifyOtpMessage"
        private const val KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_TITLE = "LoginQueueRequireVerifyOtpTitle"
        private const val KEY_LOGIN_QUEUE_INPUT_PHONE_MESSAGE = "LoginQueueInputPhoneMessage"
        private const val KEY_LOGIN_QUEUE_IN_QUEUE_INPUT_PHONE_MESSAGE = "LoginQueueInQueueInputPhoneMessage"
        private const val KEY_MQTT_CONFIG_AUTOMATIC_RECONNECT = "MqttConfigAutomaticReconnect"
        private const val KEY_MQTT_CONFIG_QOS_LEVEL = "MqttConfigQosLevel"
        private const val KEY_MQTT_CONFIG_KEEP_ALIVE_TIME = "MqttConfigKeepAliveTime"
        private const val KEY_MQTT_CONFIG_CONNECTION_TIME_OUT = "MqttConfigConnectionTimeOut"
        private const val KEY_MQTT_CONFIG_TOKEN_EXPIRED_TIME = "MqttConfigTokenExpiredTime"
        private const val KEY_MQTT_CONFIG_ACCESS_TOKEN = "MqttConfigAccessToken"
        private const val KEY_MQTT_CONFIG_SERVER_URI = "MqttConfigServerUri"
        private const val KEY_MQTT_CONFIG_MIN_RETRY_INTERVAL = "MqttConfigMinRetryInterval"
        private const val KEY_MQTT_CONFIG_MAX_RETRY_INTERVAL = "MqttConfigMaxRetryInterval"
    }
}
