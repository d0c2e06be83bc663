package com.valrato.modules.util.fplay

import android.content.Context
import androidx.core.content.edit
import box.BooleanPrefs
import box.StringPrefs
import java.util.concurrent.TimeUnit

// Stores app, user, marketing and MQTT settings, plus the NotificationLocal data holder.
class SharedPreferences(private val context: Context) {

    /**
     * These strings are the names stored on disk. Changing a value orphans data already saved
     * under the old name. Several constant names differ from their strings, for example
     * UPDATE_ENABLE_MULTICAST is stored as "UserSelectedMulticast", and only the string matters.
     */
    companion object {
        private const val IS_USER_LOGIN = "IsUserLogin"
        private const val USER_NAME = "UserName"
        private const val USER_ID = "UserId"
        private const val USER_PHONE = "UserPhone"
        private const val USER_PHONE_MASK = "UserPhoneMask"
        private const val USER_PROFILE_ID = "UserProfileId"
        private const val USER_PROFILE_NAME = "UserProfileName"
        private const val USER_CAST_SUB_CONTRACT = "UserCastSubContract"
        private const val USER_PROFILE_AVATAR_ID = "UserProfileAvatarId"
        private const val USER_PROFILE_AVATAR_URL = "UserProfileAvatarUrl"
        private const val USER_PROFILE_IS_ROOT = "UserProfileIsRoot"
        private const val USER_PROFILE_TYPE = "UserProfileType"
        private const val USER_PROFILE_PIN_TYPE = "UserProfilePinType"
        private const val USER_BILLING_DISPLAY_LABELS = "UserBillingsDisplayLabels"
        private const val USER_BILLING_GET_PROFILE_BILLING = "UserBillingsGetProfileBilling"
        private const val USER_ALLOW_PIN = "UserAllowPin"
        private const val USER_PROFILE_SESSION = "UserProfileSession"
        private const val USER_SESSION = "UserSession"
        private const val APP_VERSION_CODE = "AppVersionCode"
        private const val APP_VERSION_NAME = "AppVersionName"
        private const val USER_TYPE_ADS = "UserTypeAds"
        private const val USER_CONTRACT_SESSION_TYPE = "UserContractSessionType"
        private const val USER_PROFILE_INFORMATION = "UserProfileInformation"
        private const val USER_SETTING = "UserSetting"
        private const val USER_SETTING_LIVE = "UserSettingLive"
        private const val USER_SETTING_VOD = "UserSettingVOD"
        private const val USER_AUDIO_NAME = "UserSettingAudioName"
        private const val USER_AUDIO_NAME_LIVE = "UserSettingAudioNameLive"
        private const val USER_AUDIO_MIME_TYPE = "UserSettingAudioMimeTypeVod"
        private const val USER_AUDIO_MIME_TYPE_LIVE = "UserSettingAudioMimeTypeLive"
        private const val USER_AUDIO_TRACK_INDEX = "UserSettingAudioTrackIndex"
        private const val USER_AUDIO_TRACK_INDEX_LIVE = "UserSettingAudioTrackIndexLive"
        private const val USER_SUBTITLE_NAME = "UserSettingSubtitleName"
        private const val USER_SUBTITLE_MIME_TYPE = "UserSettingSubtitleMimeType"
        private const val USER_BITRATE_NAME = "UserSettingBitrate"
        private const val USER_BITRATE_NAME_LIVE = "UserSettingBitrateLive"
        private const val USER_RESIZE_AND_ZOOM_LIVE = "UserSettingResizeAndZoomLive"
        private const val USER_RESIZE_AND_ZOOM_VOD = "UserSettingResizeAndZoomVod"
        private const val USER_MESSAGE_SINGLE_LINE = "UserSettingMessageSingleLine"
        private const val USER_MESSAGE_SPECIAL_SELECTED_GROUP_NAME = "UserSettingMessageSelectedGroup"
        private const val USER_SETTING_PLAYLIST_REPEAT_TYPE = "UserSettingPlaylistRepeatType"
        private const val USER_SETTING_PLAYLIST_SHUFFLE_MODE = "UserSettingPlaylistShuffleMode"
        private const val USER_TO_ANTES_OTP = "UserToAnteOTP"
        private const val USER_PROFILE_ACTIVE_DEFAULT = "UserProfileActiveDefault"
        private const val USER_CHANGE_MSISDN = "UserChangeMsisdn"
        private const val LATEST_VERSION_CODE = "LatestVersionCode"
        private const val LATEST_VERSION_NAME = "LatestVersionName"
        private const val UPDATE_TYPE = "UpdateType"
        private const val UPDATE_DESCRIPTION = "UpdateDescription"
        private const val UPDATE_URL = "UpdateUrl"
        private const val UPDATE_NEVER_REMIND = "UpdateNeverRemind"
        private const val UPDATE_REMIND_TIME = "UpdateRemindTime"
        private const val DEEPLINK_DATA = "DeeplinkData"
        private const val PIN_PROFILE_IS_INIT = "Pin_Profile_IsInit"
        private const val EXTRA_TYPE_SUBTITLE = "EXTRA_TYPE_SUBTITLE"
        private const val EXTRA_TYPE_FONT_STYLE = "EXTRA_TYPE_FONT_STYLE"
        private const val EXTRA_COLOR_TEXT_SUBTITLE = "EXTRA_COLOR_TEXT_SUBTITLE"
        private const val EXTRA_COLOR_BACKGROUND_SUBTITLE = "EXTRA_COLOR_BACKGROUND_SUBTITLE"
        private const val EXTRA_COLOR_SIZE_SUBTITLE = "EXTRA_COLOR_SIZE_SUBTITLE"
        private const val UPDATE_ENABLE_MULTICAST = "UserSelectedMulticast"
        private const val UPDATE_ENABLE_BITRATE = "UserSelectedBitrate"
        private const val EPG_READER_XTV = "EPGReaderXtv"
        private const val EXTRA_TYPE_STYLE_SUBTITLE = "EXTRA_TYPE_STYLE_SUBTITLE"
        private const val VOD_TYPE_TEXT_SEARCH = "VodTypeTextSearch"
        private const val ITEM_EPG = "ItemEpg"
        private const val EXTRA_LYRIC_IP = "ExtraLyricIP"
        private const val EXTRA_CONTRACT_LOGIN = "ExtraContractLogin"
        private const val LATEST_DATA_AFTER_RECONNECT_EVENT = "LatestDataAfterReconnectEvent"
        private const val SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE = "ShowNotificationDownloadFirmware"
        private const val IPTV_MODE = "IptvMode"
        private const val REFRESH_USER_PROFILE_THUMB = "RefreshUserProfileThumb"
        private const val SETTING_SUPERVISION_OF_CHILDREN = "SettingSupervisionOfChildren"
        private const val SETTING_SUPERVISION_OF_CHILDREN_APP_LOCK = "SettingSupervisionOfChildrenAppLock"
        private const val SETTING_SUPERVISION_OF_CHILDREN_CATEGORY_LOCK = "SettingSupervisionOfChildrenCategoryLock"
        private const val SETTING_ENABLE_FAST_CHANNEL_CHANNEL = "SettingEnableFastChannelChange"
        private const val MARKETING_PLAN_HAVE_SHOW = "MarketingPlanHaveShow"
        private const val TIME_OUT_GET_MARKETING_PLAN = "TimeoutGetMarketingPlan"
        private const val SHOW_TIPS_GUIDE_FIRST_TIME = "ShowTipsGuideFirstTime"
        private const val TYPE_MARKETING_PLAN_TV = "TypeMarketingPlanTV"
        private const val TIME_OUT_GET_MARKETING_PLAN_TV = "TimeoutGetMarketingPlanTV"

        /**
         * This setting is stored as a String, not a number. Its reader returns "259200" (seconds)
         * when absent, so callers must parse it.
         */
        private const val TRACKING_TIME_EXPIRE = "TrackingUtmTimeExpiredSession"

        private const val IS_BOOT_BOX = "IsBootBox"
        private const val TIME_BOOT_BOX_COMPLETE = "TimeBootBoxComplete"
        private const val CAN_CHECK_WELCOME_ADS_BOOT_BOX = "CanCheckWelcomeAds"
        private const val TIME_SHOW_LOGIN_FIRST_TIME = "TimeShowLoginFirstTime"
        private const val IS_FIRST_TIME_RESET_BOX = "FirstTimeResetBox"
        private const val SHOULD_REFRESH_LIST_APP = "ShouldRefreshListApp"
        private const val SUB_CONTRACT = "SubContract"
        private const val HAS_REVISION = "HasRevision"
        private const val PROCESS_EVENT_TRIGGER_INTERACT_RUNNING = "ProcessEventTriggerInteractRunning"

        /**
         * The stored name reads "ToByPass" while the constant says "TO_BE_SHOW"; the string is
         * what persists.
         */
        private const val TIMES_TO_BE_SHOW_INSTALL_FIRMWARE = "ShowInstallFirmwareTimesToByPass"
        private const val TIMES_REMAIN_UPLOAD_LOG_REMOTE = "UploadLogRemoteTimesToRemain"

        private const val CONFIG_EPG = "ConfigEpg"

        private const val CONFIG_TITLE_INSTALL_FW_INFOR = "ConfigTitleInstallFwInfor"
        private const val CONFIG_TITLE_INSTALL_FW_MODEL_INFOR = "ConfigTitleInstallFwModelInfor"
        private const val CONFIG_TITLE_INSTALL_FW_MAC_INFOR = "ConfigTitleInstallFwMacInfor"
        private const val CONFIG_TITLE_INSTALL_FW_APP_INFOR = "ConfigTitleInstallFwAppInfor"

        private const val INSTALL_FIRST_TIME = "FirstTimeInstall"

        private const val SERIAL_NUMBER = "SerialNumber"
        private const val SERIAL_NUMBER_BOX = "SerialNumberBox"

        private const val ENABLE_CAST_PAIRING = "EnableCastPairing"

        private const val CONFIG_TRAILER_HOME = "ConfigTrailerHome"
        private const val CONFIG_TRAILER_REPEAT = "ConfigTrailerRepeat"
        private const val CHANNELS_GROUP_BY_TYPE = "ChannelsGroupByType"
        private const val TRACKING_NETWORK_TYPE = "TrackingNetWorkType"

        // Set time to force to reboot BOX
        private const val FORCE_REBOOT = "TimeForceRebootBox"

        private const val CONFIG_ENABLE_MQTT = "ConfigEnableMqtt"
        private const val CONFIG_ENABLE_RETRY_MQTT = "ConfigEnableRetryMqtt"
        private const val CONFIG_MIN_RETRY_INTERVAL_MQTT = "ConfigMinRetryIntervalMqtt"
        private const val CONFIG_MAX_RETRY_INTERVAL_MQTT = "ConfigMaxRetryIntervalMqtt"
        private const val CONFIG_RETRY_MQTT_RANDOM = "ConfigRetryMqttRandom"
        private const val CONFIG_MQTT_MODE2_WAITING_APPROVAL_TIME = "ConfigMqttMode2WaitingApprovalTime"
        private const val CONFIG_MQTT_MODE2_ENABLE_BACKUP_API = "ConfigMqttMode2EnableBackupApi"
        private const val CONFIG_MQTT_MODE3_WAITING_APPROVAL_TIME = "ConfigMqttMode3WaitingApprovalTime"
        private const val CONFIG_MQTT_MODE3_ENABLE_BACKUP_API = "ConfigMqttMode3EnableBackupApi"

        // Shoppertainment
        private const val SHOPPERTAINMENT_TIME_COUNT_DOWN = "ShoppertainmentTimeCountdown"
        private const val SHOPPERTAINMENT_TEXT_COUNT_DOWN = "ShoppertainmentTextCountdown"
        private const val SHOPPERTAINMENT_TEXT_AFTER_COUNT_DOWN = "ShoppertainmentTextAfterCountdown"
        private const val SHOPPERTAINMENT_QR_TITLE = "ShoppertainmentQrTitle"
        private const val SHOPPERTAINMENT_QR_DES = "ShoppertainmentQrDes"
        private const val SHOPPERTAINMENT_QR_BUTTON_TITLE = "ShoppertainmentQrButtonTitle"
        private const val SHOPPERTAINMENT_ICON = "ShoppertainmentIcon"
        private const val SHOPPERTAINMENT_ICON_FOCUS = "ShoppertainmentIconFocus"
    }

    /**
     * A getter with no backing field: every use inside this class fetches the "Fplay" file again
     * through getSharedPreferences.
     */
    private val sharedPreferences: android.content.SharedPreferences
        get() = getSharedPreferences(context, "Fplay")

    /**
     * Exposes the same "Fplay" instance, so callers can read or write keys that this class has no
     * accessor for.
     */
    fun sharedPreferences() = sharedPreferences

    fun setEnableCastPairing(value: Boolean) = BooleanPrefs.put(sharedPreferences, ENABLE_CAST_PAIRING, value)

    //region User
    fun userLogin() = sharedPreferences.getBoolean(isUserLogin(), false)

    /**
     * The key here is whatever getUserId derives from IS_USER_LOGIN, not the constant itself. Any
     * code that writes the login flag must derive its key the same way, or userLogin() keeps
     * reading false.
     */
    private fun isUserLogin() = sharedPreferences.getUserId(IS_USER_LOGIN)

    fun userName() = sharedPreferences.getString(USER_NAME, "") ?: ""

    fun userId() = sharedPreferences.getString(getUserId(), "") ?: ""

    /**
     * userId() reads under a key derived from USER_ID through getUserId, not under the raw
     * constant. Writers must use the same derivation for the value to be found.
     */
    private fun getUserId() = sharedPreferences.getUserId(USER_ID)

    fun userPhone() = sharedPreferences.getString(getUserPhone(), "") ?: ""

    /**
     * userPhone() reads under a key derived from USER_PHONE through getUserId. USER_PHONE_MASK is
     * read under its raw constant, so the two keys are built differently.
     */
    private fun getUserPhone() = sharedPreferences.getUserId(USER_PHONE)

    fun userPhoneMask() = sharedPreferences.getString(USER_PHONE_MASK, "") ?: ""

    fun userProfileId() = sharedPreferences.getString(USER_PROFILE_ID, "") ?: ""

    fun userProfileName() = sharedPreferences.getString(USER_PROFILE_NAME, "") ?: ""

    fun userCastSubContract() = sharedPreferences.getString(USER_CAST_SUB_CONTRACT, "")
        ?: ""

    fun userProfileAvatarId() = sharedPreferences.getString(USER_PROFILE_AVATAR_ID, "") ?: ""

    fun userProfileAvatarUrl() = sharedPreferences.getString(USER_PROFILE_AVATAR_URL, "") ?: ""

    fun userProfileIsRoot() = sharedPreferences.getString(USER_PROFILE_IS_ROOT, "") ?: ""

    fun userProfileType() = sharedPreferences.getString(USER_PROFILE_TYPE, "") ?: ""

    fun userProfilePinType() = sharedPreferences.getString(USER_PROFILE_PIN_TYPE, "") ?: ""

    fun userAllowPin() = sharedPreferences.getString(USER_ALLOW_PIN, "") ?: ""

    /**
     * 0 is returned when no profile session was ever saved.
     */
    fun userProfileSession() = sharedPreferences.getLong(USER_PROFILE_SESSION, 0)

    /**
     * 0 is returned until saveUserSession stores a value.
     */
    fun userSession() = sharedPreferences.getLong(USER_SESSION, 0)

    fun saveVersionCode(value: String) = StringPrefs.put(sharedPreferences, APP_VERSION_CODE, value)

    fun saveVersionName(value: String) = StringPrefs.put(sharedPreferences, APP_VERSION_NAME, value)

    /**
     * commit = true writes synchronously on the calling thread instead of queuing an apply().
     */
    fun saveUserSession(userSession: Long) = sharedPreferences.edit(commit = true) {
        putLong(USER_SESSION, userSession)
    }

    /**
     * An absent key yields "Free", not an empty string.
     */
    fun userTypeAds() = sharedPreferences.getString(USER_TYPE_ADS, "Free") ?: "Free"

    fun saveUserTypeAds(type: String) = StringPrefs.put(sharedPreferences, USER_TYPE_ADS, type)

    fun userContractSessionType() = sharedPreferences.getString(USER_CONTRACT_SESSION_TYPE, "")
        ?: ""

    fun userProfileInformation() = sharedPreferences.getString(USER_PROFILE_INFORMATION, "") ?: ""

    fun saveUserProfileInformation(userProfileInformation: String) = StringPrefs.put(
        sharedPreferences,
        USER_PROFILE_INFORMATION,
        userProfileInformation
    )

    /**
     * Name and MIME type go in one commit, so the VOD audio pair is never stored half-updated.
     */
    fun updateUserSettingAudioVod(value: String, mimeType: String) = sharedPreferences.edit(true) {
        putString(USER_AUDIO_NAME, value)
        putString(USER_AUDIO_MIME_TYPE, mimeType)
    }

    /**
     * Live audio name and MIME type are committed together under the live-specific keys, separate
     * from the VOD pair.
     */
    fun updateUserSettingAudioLive(value: String, mimeType: String) = sharedPreferences.edit(true) {
        putString(USER_AUDIO_NAME_LIVE, value)
        putString(USER_AUDIO_MIME_TYPE_LIVE, mimeType)
    }

    fun updateUserSettingPlaylistRepeatType(repeatType: Int) = sharedPreferences.edit(true) {
        putInt(USER_SETTING_PLAYLIST_REPEAT_TYPE, repeatType)
    }

    /**
     * 0 is returned when no repeat type was ever saved.
     */
    fun userSettingPlaylistRepeatType() = sharedPreferences.getInt(USER_SETTING_PLAYLIST_REPEAT_TYPE, 0)

    fun updateUserSettingPlaylistShuffleMode(shuffleModeEnable: Boolean) = BooleanPrefs.put(
        sharedPreferences, USER_SETTING_PLAYLIST_SHUFFLE_MODE, shuffleModeEnable)

    fun updateUserSettingSubtitle(value: String) = StringPrefs.put(sharedPreferences, USER_SUBTITLE_NAME, value)

    /**
     * Defaults to true, so a device with no stored value counts as a first install.
     */
    fun isFirstTimeInstall() = sharedPreferences.getBoolean(INSTALL_FIRST_TIME, true)

    fun serialNumber(): String = sharedPreferences.getString(SERIAL_NUMBER, "") ?: ""

    fun serialNumberBox(): String = sharedPreferences.getString(SERIAL_NUMBER_BOX, "") ?: ""

    fun isBootBox(): Boolean = sharedPreferences.getBoolean(IS_BOOT_BOX, false)

    fun updateIsBootBox(value: Boolean) = BooleanPrefs.put(sharedPreferences, IS_BOOT_BOX, value)

    /**
     * -1 means no completion time was ever stored, which keeps it distinct from a stored 0.
     */
    fun timeBootBoxComplete(): Long = sharedPreferences.getLong(TIME_BOOT_BOX_COMPLETE, -1)

    fun canCheckWelcomeAdsBootBox(): Boolean =
        sharedPreferences.getBoolean(CAN_CHECK_WELCOME_ADS_BOOT_BOX, false)

    fun updateCheckWelcomeAds(value: Boolean) =
        BooleanPrefs.put(sharedPreferences, CAN_CHECK_WELCOME_ADS_BOOT_BOX, value)

    /**
     * Defaults to true until updateIsFistTimeResetBox stores false.
     */
    fun isFirstTimeResetBox() = sharedPreferences.getBoolean(IS_FIRST_TIME_RESET_BOX, true)

    fun updateIsFistTimeResetBox(value: Boolean) = BooleanPrefs.put(sharedPreferences, IS_FIRST_TIME_RESET_BOX, value)

    fun shouldRefreshListApp() = sharedPreferences.getBoolean(SHOULD_REFRESH_LIST_APP, false)

    fun updateShouldRefreshListApp(value: Boolean) =
        BooleanPrefs.put(sharedPreferences, SHOULD_REFRESH_LIST_APP, value)

    fun subContract(): String = sharedPreferences.getString(SUB_CONTRACT, "") ?: ""

    fun hasRevision(): String = sharedPreferences.getString(HAS_REVISION, "") ?: ""

    fun updateRevision(value: String) = StringPrefs.put(sharedPreferences, HAS_REVISION, value)

    fun isProcessEventTriggerInteractRunning() =
        sharedPreferences.getBoolean(PROCESS_EVENT_TRIGGER_INTERACT_RUNNING, false)

    fun updateProcessEventTriggerInteract(value: Boolean) =
        BooleanPrefs.put(sharedPreferences, PROCESS_EVENT_TRIGGER_INTERACT_RUNNING, value)
//endregion


//region Config
    fun timeExpiredItmSession() = sharedPreferences.getString(TRACKING_TIME_EXPIRE, "259200") ?: "259200" //default = 3 days, store as seconds

    fun titleUpgradeFirmwareInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_INFOR, "") ?: ""

    fun titleUpgradeFirmwareModelInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_MODEL_INFOR, "") ?: ""

    fun titleUpgradeFirmwareMacInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_MAC_INFOR, "") ?: ""

    fun titleUpgradeFirmwareAppInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_APP_INFOR, "") ?: ""

    /**
     * The default is a display label, so the stored value is label text. There is no elvis, so the
     * type stays String?.
     */
    fun typeOfChannelsGroup() = sharedPreferences.getString(CHANNELS_GROUP_BY_TYPE,"Sắp xếp theo số thứ tự kênh")

    fun setTypeOfChannelGroup(value : String) = StringPrefs.put(sharedPreferences, CHANNELS_GROUP_BY_TYPE,value)

    fun setTrackingNetworkType(value : String) = StringPrefs.put(sharedPreferences, TRACKING_NETWORK_TYPE,value)

    /**
     * Unlike most string readers here, this one has no elvis fallback and returns String?.
     */
    fun trackingNetworkType() = sharedPreferences.getString(TRACKING_NETWORK_TYPE,"")

    fun timeForceRebootBox() = sharedPreferences.getLong(FORCE_REBOOT, 0)

    /**
     * Defaults to 1 when never written, so the first increment stores 2.
     */
    fun timeRemainUploadLogRemote() = sharedPreferences.getInt(TIMES_REMAIN_UPLOAD_LOG_REMOTE, 1)

    /**
     * Read-modify-write: the current count is read, then the count plus one is stored in a
     * synchronous commit. The first call on an absent key reads the default 1 and stores 2. The
     * count only ever grows here.
     */
    fun updateTimeRemainUploadLogRemote() = sharedPreferences.edit(true) {
        putInt(TIMES_REMAIN_UPLOAD_LOG_REMOTE, timeRemainUploadLogRemote() + 1)
    }

    /**
     * Defaults to 1 when absent, and the same key is also read by repeatShowInstallFirmware.
     */
    fun timeToByPassShowInstallFirmware() = sharedPreferences.getInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, 1)

    /**
     * Increments like the upload-log counter. With nothing stored it reads 1 and writes 2, and
     * later calls add one each time.
     */
    fun updateTimeToByPassShowInstallFirmware() = sharedPreferences.edit(true) {
        putInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, timeToByPassShowInstallFirmware() + 1)
    }

    fun shouldRefreshUserProfileThumb() = sharedPreferences.getBoolean(REFRESH_USER_PROFILE_THUMB, false)
    fun setRefreshUserProfileThumb(value: Boolean) = BooleanPrefs.put(sharedPreferences, REFRESH_USER_PROFILE_THUMB, value)

    fun iptvMode() = sharedPreferences.getBoolean(IPTV_MODE, false)

    fun setIptvMode(value: Boolean) = BooleanPrefs.put(sharedPreferences, IPTV_MODE, value)

    fun updateShowLoginFirstTime(value: Long) = sharedPreferences.edit(true) {
        putLong(TIME_SHOW_LOGIN_FIRST_TIME, value)
    }

    /**
     * Stores an absolute deadline in epoch seconds, not the timeout itself. A non-positive value
     * falls back to 3600 seconds. For example, with now at 1,000,000 s, value 600 stores 1,000,600
     * and value 0 stores 1,003,600.
     */
    fun updateTimeOutGetMarketingPlanBox(value: Long) = sharedPreferences.edit(true) {
        // The conversion truncates milliseconds, so now is whole seconds and matches the unit that
        // value is added to.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        putLong(TIME_OUT_GET_MARKETING_PLAN, if (value > 0) now + value else now + 3600)
    }

    /**
     * Same deadline rule as the box variant, under its own key. Now plus value if value is
     * positive, else now plus 3600 seconds.
     */
    fun updateTimeOutGetMarketingPlanTV(value: Long) = sharedPreferences.edit(true) {
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        putLong(TIME_OUT_GET_MARKETING_PLAN_TV, if (value > 0) now + value else now + 3600)
    }

    /**
     * Only ever stores true; nothing in this class resets the flag.
     */
    fun updateUserSelectedMulticast() = BooleanPrefs.put(sharedPreferences, UPDATE_ENABLE_MULTICAST, true)

    /**
     * Like the multicast flag, this only ever stores true.
     */
    fun updateUserSelectedBitrate() = BooleanPrefs.put(sharedPreferences, UPDATE_ENABLE_BITRATE, true)

    fun updateNotificationDownloadFirmware(value: Boolean) = BooleanPrefs.put(sharedPreferences, SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE, value)

    fun showNotificationDownloadFirmware() = sharedPreferences.getBoolean(SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE, false)

    fun settingSuperVisionOfChildren() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN, false)

    fun settingSuperVisionOfChildrenAppLock() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN_APP_LOCK, false)

    fun settingSuperVisionOfChildrenCategoryLock() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN_CATEGORY_LOCK, false)

    fun settingEnableFastChangeChange() = sharedPreferences.getBoolean(SETTING_ENABLE_FAST_CHANNEL_CHANNEL, false)

    fun updateShowMarkingPlan(value: Boolean) = BooleanPrefs.put(sharedPreferences, MARKETING_PLAN_HAVE_SHOW, value)

    fun updateShowTipsGuideFirstTime(value: Boolean) = BooleanPrefs.put(sharedPreferences, SHOW_TIPS_GUIDE_FIRST_TIME, value)

    fun saveTypeMarketingPlanTV(value: String) = StringPrefs.put(sharedPreferences, TYPE_MARKETING_PLAN_TV, value)

    fun typeMarketingPlanTV() = sharedPreferences.getString(TYPE_MARKETING_PLAN_TV, "") ?: ""

    /**
     * Reads the same key and default as timeToByPassShowInstallFirmware, so both always return the
     * same count.
     */
    fun repeatShowInstallFirmware() = sharedPreferences.getInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, 1)

    /**
     * Writes the same key as saveTypeMarketingPlanTV, so either call overwrites the other's value.
     */
    fun updateTypeMarkingPlanTV(value: String) = StringPrefs.put(sharedPreferences, TYPE_MARKETING_PLAN_TV, value)
//endregion

//region  Shoppertainment
fun shoppertainmentTimeCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TIME_COUNT_DOWN,"")
/**
 * The Shoppertainment readers return String? with "" as the default when absent. They are written
 * only together, through updateShoppertainmentTextConfig.
 */
fun shoppertainmentTextCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TEXT_COUNT_DOWN,"")
fun shoppertainmentTextAfterCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TEXT_AFTER_COUNT_DOWN,"")
fun shoppertainmentQrTitle() = sharedPreferences.getString(SHOPPERTAINMENT_QR_TITLE,"")
fun shoppertainmentQrDes() = sharedPreferences.getString(SHOPPERTAINMENT_QR_DES,"")
fun shoppertainmentQrButtonText() = sharedPreferences.getString(SHOPPERTAINMENT_QR_BUTTON_TITLE,"")
fun shoppertainmentIcon() = sharedPreferences.getString(SHOPPERTAINMENT_ICON,"")
fun shoppertainmentFocus() = sharedPreferences.getString(SHOPPERTAINMENT_ICON_FOCUS,"")
/**
 * All eight texts and icons are committed in one edit, so readers never see a mix of old and new
 * config.
 */
fun updateShoppertainmentTextConfig(
    timeCountdown: String,
    textCountdown: String,
    textAfterCountdown: String,
    qrTitle: String,
    qrDes: String,
    qrButtonText: String,
    icon: String,
    iconFocus: String,
) = sharedPreferences.edit(commit = true) {
    putString(SHOPPERTAINMENT_TIME_COUNT_DOWN,timeCountdown)
    putString(SHOPPERTAINMENT_TEXT_COUNT_DOWN,textCountdown)
    putString(SHOPPERTAINMENT_TEXT_AFTER_COUNT_DOWN,textAfterCountdown)
    putString(SHOPPERTAINMENT_QR_TITLE,qrTitle)
    putString(SHOPPERTAINMENT_QR_DES,qrDes)
    putString(SHOPPERTAINMENT_QR_BUTTON_TITLE,qrButtonText)
    putString(SHOPPERTAINMENT_ICON,icon)
    putString(SHOPPERTAINMENT_ICON_FOCUS,iconFocus)
}
//endregion



//region MQTT
fun updateMqttEnableConfig(enableMqtt: Boolean)     = BooleanPrefs.put(sharedPreferences, CONFIG_ENABLE_MQTT, enableMqtt)

    /**
     * Retry flag and intervals are committed together. Nothing here checks that min does not
     * exceed max; the values are stored as given.
     */
    fun updateMqttAutoRetryConfig(
        enableRetryMqtt: Boolean,
        minRetryIntervalMqtt: Int,
        maxRetryIntervalMqtt: Int,
        retryMqttRandom: Int
    ) = sharedPreferences.edit(commit = true) {
        putBoolean(CONFIG_ENABLE_RETRY_MQTT, enableRetryMqtt)
        putInt(CONFIG_MIN_RETRY_INTERVAL_MQTT, minRetryIntervalMqtt)
        putInt(CONFIG_MAX_RETRY_INTERVAL_MQTT, maxRetryIntervalMqtt)
        putInt(CONFIG_RETRY_MQTT_RANDOM, retryMqttRandom)
    }

    /**
     * Mode 2 and mode 3 options are committed together in one synchronous edit.
     */
    fun updateMqttOptionsConfig(
        mode2WaitingApprovalTime: Int,
        mode2EnableBackupApi: Boolean,
        mode3WaitingApprovalTime: Int,
        mode3EnableBackupApi: Boolean
    ) = sharedPreferences.edit(commit = true) {
        putInt(CONFIG_MQTT_MODE2_WAITING_APPROVAL_TIME, mode2WaitingApprovalTime)
        putBoolean(CONFIG_MQTT_MODE2_ENABLE_BACKUP_API, mode2EnableBackupApi)
        putInt(CONFIG_MQTT_MODE3_WAITING_APPROVAL_TIME, mode3WaitingApprovalTime)
        putBoolean(CONFIG_MQTT_MODE3_ENABLE_BACKUP_API, mode3EnableBackupApi)
    }

    /**
     * Writes the same nine keys as updateMqttEnableConfig, updateMqttAutoRetryConfig and
     * updateMqttOptionsConfig combined, but in a single commit.
     */
    fun updateAllMqttConfig(
        enableMqtt: Boolean,
        enableRetryMqtt: Boolean,
        minRetryIntervalMqtt: Int,
        maxRetryIntervalMqtt: Int,
        retryMqttRandom: Int,
        mode2WaitingApprovalTime: Int,
        mode2EnableBackupApi: Boolean,
        mode3WaitingApprovalTime: Int,
        mode3EnableBackupApi: Boolean
    ) = sharedPreferences.edit(commit = true) {
        putBoolean(CONFIG_ENABLE_MQTT, enableMqtt)
        putBoolean(CONFIG_ENABLE_RETRY_MQTT, enableRetryMqtt)
        putInt(CONFIG_MIN_RETRY_INTERVAL_MQTT, minRetryIntervalMqtt)
        putInt(CONFIG_MAX_RETRY_INTERVAL_MQTT, maxRetryIntervalMqtt)
        putInt(CONFIG_RETRY_MQTT_RANDOM, retryMqttRandom)
        putInt(CONFIG_MQTT_MODE2_WAITING_APPROVAL_TIME, mode2WaitingApprovalTime)
        putBoolean(CONFIG_MQTT_MODE2_ENABLE_BACKUP_API, mode2EnableBackupApi)
        putInt(CONFIG_MQTT_MODE3_WAITING_APPROVAL_TIME, mode3WaitingApprovalTime)
        putBoolean(CONFIG_MQTT_MODE3_ENABLE_BACKUP_API, mode3EnableBackupApi)
    }
    // The user id itself is the key
    fun showWarningChangePassToPassManagement(userId: String) = sharedPreferences.getBoolean(userId, true)

    /**
     * The raw userId is the key, in the same file as every fixed key above. The reader defaults to
     * true, so the warning shows for an id until false is stored for it.
     */
    fun setShowWarningChangePassToPassManagement(userId: String, value: Boolean) = BooleanPrefs.put(sharedPreferences, userId, value)

//endregion

//region Temp class
    data class NotificationLocal(val logo: String = "", val title: String = "", val des: String = "", val type: String = "")
//endregion
}
