package com.valrato.modules.util.fplay

import android.content.Context
import com.valrato.modules.util.fplay.platform.Platform

// Preference key constants and the lazily created preference-backed values.
class SharedPreferences(
    private val context: Context,
    private val platform: Platform,
) {
    /**
     * Each string below is the name a value is stored under in the preference file, so changing a
     * string makes the old stored value unreadable and it reads as the default until written
     * again. Only the Kotlin constant names can be renamed freely.
     */
    companion object {
        const val USER_SESSION = "UserSession"
        const val USER_LOGIN = "IsUserLogin"
        const val USER_NAME = "UserName"
        const val USER_PHONE = "UserPhone"
        const val USER_ANONYMOUS = "anonymous"
        const val USER_PHONE_MASK = "UserPhoneMask"
        const val USER_ID = "UserId"
        const val FIRST_TIME_RESET_BOX = "FirstTimeResetBox"
        const val DEVICE_WIDTH = "DeviceWidth"
        const val DEVICE_HEIGHT = "DeviceHeight"
        const val MAC_ADDRESS = "MacAddress"
        const val MAC_ETHERNET = "MacOfEthernet"

        /**
         * One flag per codec capability. The DRM and non-DRM variants are separate keys, so
         * checking one says nothing about the other.
         */
        const val H265_CODEC_MAIN_10_SUPPORT = "H265CodecMain10Support"
        const val H265_CODEC_MAIN_10_DRM_SUPPORT = "H265CodecMain10DrmSupport"
        const val H265_CODEC_HDR_10_SUPPORT = "H265CodecHDR10Support"
        const val H265_CODEC_HDR_10_PLUS_SUPPORT = "H265CodecHDR10PlusSupport"
        const val H265_CODEC_HDR_10_DRM_SUPPORT = "H265CodecHDR10Support"
        const val H265_CODEC_HDR_10_PLUS_DRM_SUPPORT = "H265CodecHDR10PlusDrmSupport"
        /**
         * These timestamps are kept per codec, and separately for DRM and non-DRM playback. Each
         * pair must be updated and read under its own key.
         */
        const val LAST_TIME_UPDATE_CACHE_PREVENT_H265_HDR_LOCAL = "LastTimeUpdateCachePreventH265HdrLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_H265_HDR_DRM_LOCAL = "LastTimeUpdateCachePreventH265HdrDrmLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_H265_LOCAL = "LastTimeUpdateCachePreventH265Local"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_H265_DRM_LOCAL = "LastTimeUpdateCachePreventH265DrmLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_VP9_LOCAL = "LastTimeUpdateCachePreventVP9Local"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_VP9_DRM_LOCAL = "LastTimeUpdateCachePreventVP9DrmLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_AV1_LOCAL = "LastTimeUpdateCachePreventAV1Local"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_AV1_DRM_LOCAL = "LastTimeUpdateCachePreventAV1DrmLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_DOLBY_VISION_LOCAL = "LastTimeUpdateCachePreventDolbyVisionLocal"
        const val LAST_TIME_UPDATE_CACHE_PREVENT_DOLBY_VISION_DRM_LOCAL = "LastTimeUpdateCachePreventDolbyVisionDrmLocal"

        /**
         * DRM_ID and DRM_SECURITY_LEVEL are stored alongside the resolution support flags below
         * and are read back by key name.
         */
        const val DRM_ID = "DeviceDrmId"
        const val DRM_SECURITY_LEVEL = "DrmSecurityLevel"
        const val HAS_SUPPORT_FULL_HD = "HasSupportFullHd"
        const val HAS_SUPPORT_2K = "HasSupport2K"
        const val HAS_SUPPORT_4K = "HasSupport4K"
        const val HAS_SUPPORT_DRM = "HasSupportDrm"
        const val SHOW_TIPS_GUIDE_FIRST_TIME = "ShowTipsGuideFirstTime"
        const val HISTORY_END_TIME_EVENT_CHANNEL = "HistoryEndTimeEventChannel"
        const val HISTORY_CHANNEL_ID = "HistoryChannelId"
        const val TIME_SHOW_LOGIN_FIRST_TIME = "TimeShowLoginFirstTime"

        /**
         * These three key strings are short codes rather than descriptive names. They must stay
         * exactly as written for values already stored under them to be found.
         */
        const val FSHARE_TOKEN = "FATSK"
        const val FSHARE_SESSION = "FSSSK"
        const val FSHARE_IS_LOGIN = "FILSK"

        const val CONFIG_X_AGENT = "ConfigXAgent"
        const val CONFIG_TITLE_LOGIN = "ConfigTitleLogin"
        const val CONFIG_TITLE_LOGOUT = "ConfigTitleLogout"
        const val CONFIG_TITLE_END_PREVIEW_RENT_MOVIE = "ConfigTitleEndPreviewRentMovie"
        const val CONFIG_TITLE_END_PREVIEW_BY_PACKAGE = "ConfigTitleEndPreviewByPackage"
        const val CONFIG_TITLE_INSTALL_FW_INFOR = "ConfigTitleInstallFwInfor"
        const val CONFIG_TITLE_INSTALL_FW_MODEL_INFOR = "ConfigTitleInstallFwModelInfor"
        const val CONFIG_TITLE_INSTALL_FW_MAC_INFOR = "ConfigTitleInstallFwMacInfor"
        const val CONFIG_TITLE_INSTALL_FW_APP_INFOR = "ConfigTitleInstallFwAppInfor"
        const val CONFIG_TIME_START_PLAY_FULL_SCREEN_TV = "ConfigTimeStartPlayFullScreenTV"
        /**
         * Default paired with CONFIG_TIME_START_PLAY_FULL_SCREEN_TV. It is used when that key has
         * no stored value and is typed Long to match the stored value's type.
         */
        const val CONFIG_TIME_START_PLAY_FULL_SCREEN_TV_VALUE_DEFAULT: Long = 10
        const val CONFIG_TIME_INTERVAL_IDLE_ADS = "ConfigTimeIntervalIdleAds"
        const val CONFIG_TIME_EXPIRED_WELCOME_ADS = "ConfigTimeExpiredWelcomeAds"
        const val CONFIG_TIME_EXPIRED_RECOMMEND_HIGHLIGHT = "ConfigTimeExpiredRecommendHighlight"

        //MQTT
        const val MQTT_CONFIG_SERVER_URI = "MqttConfigServerUri"
        const val MQTT_CONFIG_ACCESS_TOKEN = "MqttConfigAccessToken"
        const val MQTT_CONFIG_CONNECTION_TIME_OUT = "MqttConfigConnectionTimeOut"
        const val MQTT_CONFIG_KEEP_ALIVE_TIME = "MqttConfigKeepAliveTime"
        const val MQTT_CONFIG_QOS_LEVEL = "MqttConfigQosLevel"
        const val MQTT_CONFIG_AUTOMATIC_RECONNECT = "MqttConfigAutomaticReconnect"
        const val MQTT_CONFIG_MAX_RETRY_INTERVAL = "MqttConfigMaxRetryInterval"
        const val MQTT_CONFIG_MIN_RETRY_INTERVAL = "MqttConfigMinRetryInterval"
        const val MQTT_CONFIG_TOKEN_EXPIRED_TIME = "MqttConfigTokenExpiredTime"

        //Fullscreen delay minute
        const val FULL_SCREEN_DELAY_MINUTE = "FullScreenDelay"
        const val TRAILER_FULL_SCREEN_DELAY_MINUTE = "TrailerFullScreenDelay"
        const val TRAILER_AUTO_PLAY_MINUTE = "TrailerAutoPlayMinute"

        //Notification
        const val USER_GROUP_FOR_FILTER_LABEL = "UserGroupForFilterLabel"
        const val HAS_NEW_NOTIFICATION_GOOGLE = "HasNewNotificationGoogle"
        const val NOTIFICATION_GOOGLE = "NotificationGoogle"
        const val HAS_NOTIFICATION_UNREAD = "HasNotificationUnRead"
        const val HAS_NOTIFICATION_LOCAL = "HasNotificationLocal"
        const val NOTIFICATION_LOCAL_TITLE = "NotificationLocalTitle"
        const val NOTIFICATION_LOCAL_LOGO = "NotificationLocalLogo"
        const val NOTIFICATION_LOCAL_TYPE = "NotificationLocalType"
        const val NOTIFICATION_LOCAL_DES = "NotificationLocalDes"
        const val NEED_TO_RELOAD_HOME = "NeedToReloadHome"
        const val SHOULD_REFRESH_LIST_APP = "ShouldRefreshListApp"

        const val CONTENT_ID_FILTER_NOTIFICATION = "ContentIdFilterNotification"

        const val USER_TYPE_ADS = "UserTypeAds"
        const val USER_PROFILE_AVATAR_ID = "UserProfileAvatarId"
        const val USER_PROFILE_AVATAR_URL = "UserProfileAvatarUrl"
        const val USER_PROFILE_IS_ROOT = "UserProfileIsRoot"
        const val USER_PROFILE_TYPE = "UserProfileType"
        const val USER_PROFILE_INFORMATION = "UserProfileInformation"
        const val USER_PROFILE_PIN_TYPE = "UserProfilePinType"
        const val USER_PROFILE_ID = "UserProfileId"
        const val USER_PROFILE_SESSION = "UserProfileSession"
        const val USER_ALLOW_PIN = "UserAllowPin"
        const val USER_PROFILE_NAME = "UserProfileName"

        const val LOGIN_QUEUE_REQUIRE_VERIFY_OTP_TITLE = "LoginQueueRequireVerifyOtpTitle"
        const val LOGIN_QUEUE_REQUIRE_VERIFY_OTP_MESSAGE = "LoginQueueRequireVerifyOtpMessage"
        const val LOGIN_QUEUE_INPUT_PHONE_MESSAGE = "LoginQueueInputPhoneMessage"
        const val LOGIN_QUEUE_IN_QUEUE_INPUT_PHONE_MESSAGE = "LoginQueueInQueueInputPhoneMessage"
        const val LOGIN_QUEUE_SESSION = "LoginQueueSession"
        const val LOGIN_QUEUE_USER_PHONE = "LoginQueueUserPhone"
        const val LOGIN_QUEUE_VALID_USER_VERIFY_TOKEN = "LoginQueueValidUserVerifyToken"

        const val SERIAL_NUMBER = "SerialNumber"
        const val SERIAL_NUMBER_BOX = "SerialNumberBox"
        const val FIRMWARE_VERSION = "FirmwareVersion"
        const val IPTV_MODE = "IptvMode"
        const val GOOGLE_ADS_ID = "GoogleAdsId"

        const val MARKETING_PLAN_TIMES_TO_BY_PASS = "MarketingPlanTimesToByPass"
        const val MARKETING_PLAN_USER_HAVE_ACTIVE = "MarketingPlanUserHaveActive"
        const val MARKETING_PLAN_HAVE_SHOW = "MarketingPlanHaveShow"
        const val SHOW_INSTALL_FIRMWARE_TIMES_TO_BY_PASS = "ShowInstallFirmwareTimesToByPass"
        const val TIMEOUT_GET_MARKETING_PLAN = "TimeoutGetMarketingPlan"

        const val HAS_REVISION = "HasRevision"

        const val TYPE_MARKETING_PLAN_TV = "TypeMarketingPlanTV"
        const val TIMEOUT_GET_MARKETING_PLAN_TV = "TimeoutGetMarketingPlanTV"
        const val SHOPPERTAINMENT_TEXT_COUNTDOWN = "ShoppertainmentTextCountdown"
        const val SHOPPERTAINMENT_TEXT_AFTER_COUNTDOWN = "ShoppertainmentTextAfterCountdown"
        const val SHOPPERTAINMENT_TIME_COUNTDOWN = "ShoppertainmentTimeCountdown"
        const val SHOPPERTAINMENT_ICON = "ShoppertainmentIcon"
        const val SHOPPERTAINMENT_ICON_FOCUS = "ShoppertainmentIconFocus"
        const val IS_ENABLE_SHOP_CONTENT = "IsEnableShoppertainment"
        const val USER_CONTRACT_SESSION_TYPE = "UserContractSessionType"
        /**
         * This key is snake_case, unlike the rest. It must keep this exact spelling to match
         * values already stored.
         */
        const val ENABLE_LIVE_CHAT_FROM_USER = "enable_live_chat_from_user"
        const val SHOPPERTAINMENT_QR_TITLE = "ShoppertainmentQrTitle"
        const val SHOPPERTAINMENT_QR_DES = "ShoppertainmentQrDes"
        const val SHOPPERTAINMENT_QR_BUTTON_TEXT = "ShoppertainmentQrButtonTitle"

        //MODEL_NAME
        const val DEVICE_MODEL = "DeviceName"
        const val REFRESH_USER_PROFILE_THUMB = "RefreshUserProfileThumb"

        const val PAYMENT_ONLINE_ROOM_PATH = "PaymentOnlineRoomPath"
        const val USER_SETTING_SUBTITLE_NAME = "UserSettingSubtitleName"
        const val USER_SETTING_AUDIO_NAME_LIVE = "UserSettingAudioNameLive"
        const val USER_SETTING_AUDIO_MIME_TYPE_LIVE = "UserSettingAudioMimeTypeLive"

        const val PAYMENT_ONLINE_PACKAGE_ID_CURRENT = "PaymentOnlinePackageIdCurrent"
        const val PING_MSKY_TOKEN_SESSION = "PingMskyTokenSession"

        const val NO_ADS_SHOWED_COUNT = "NoAdsShowedCount"
        const val NO_ADS_SHOWED_TIME = "NoAdsShowedTime"

        const val USER_SELECTED_MULTICAST = "UserSelectedMulticast"
        const val USER_SELECTED_BITRATE = "UserSelectedBitrate"

        //Upload log
        const val UPLOAD_LOG_REMOTE_TIMES_TO_REMAIN = "UploadLogRemoteTimesToRemain"

        //Profile
        const val PROFILE_MAX = "ProfileMax"
        const val PROFILE_MSG_RESTRICT_CONTENT_VI = "ProfileMsgRestrictContentVi"

        const val SUB_CONTRACT = "SubContract"
        const val USER_CAST_SUB_CONTRACT = "UserCastSubContract"

        //Process Trigger
        const val PROCESS_EVENT_TRIGGER_INTERACT_RUNNING = "ProcessEventTriggerInteractRunning"
        const val EVENT_TRIGGER_LAST_ITEM_SHOWN = "EventTriggerLastItemShown"

        const val SPORT_INTERACTIVE_IS_SHOWED_REMIND = "SportInteractiveIsShowedRemind"
        /**
         * The stored key strings in this group end in "New" while the constant names do not. Code
         * looking up the file directly must use the string, not the constant name.
         */
        const val DOLBY_VISION_STREAM_PROFILE = "DolbyVisionStreamProfileNew"
        const val H265_STREAM_PROFILE = "H265StreamProfileNew"
        const val H264_STREAM_PROFILE = "H264StreamProfileNew"
        const val VP9_STREAM_PROFILE = "VP9StreamProfileNew"
        const val AV1_STREAM_PROFILE = "AV1StreamProfileNew"
        const val DOLBY_VISION_DRM_STREAM_PROFILE = "DolbyVisionDrmStreamProfileNew"
        const val H265_DRM_STREAM_PROFILE = "H265DrmStreamProfileNew"
        const val H264_DRM_STREAM_PROFILE = "H264DrmStreamProfileNew"
        const val VP9_DRM_STREAM_PROFILE = "VP9DrmStreamProfileNew"
        const val AV1_DRM_STREAM_PROFILE = "AV1DrmStreamProfileNew"

        const val TRACKING_ITM_VALUE = "TrackingItmValue"
        const val TRACKING_UTM_VALUE = "TrackingUtmValue"
        const val TRACKING_ITM_SESSION = "TrackingItmSession"


        const val TIME_BOOT_BOX_COMPLETE = "TimeBootBoxComplete"
        const val IS_BOOT_BOX = "IsBootBox"
        const val SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE = "ShowNotificationDownloadFirmware"
        const val HAS_BACKUP_USER = "HasBackupUser"
        const val ENABLE_CAST_PARING = "EnableCastPairing"
        const val SPORT_INTERACTIVE_IS_NEW = "SportInteractiveIsNew"
        const val TRACKING_UTM_IN_APP = "TrackingUtmInApp"
        const val EXTERNAL_TOKEN = "ExternalToken"

        const val TRACKING_UTM_SESSION = "TrackingUtmSession"

        const val TRACKING_UTM_TIME_TO_BEGIN_SESSION = "TrackingUtmTimeToBeginSession"
        const val TRACKING_ITM_TIME_TO_BEGIN_SESSION = "TrackingItmTimeToBeginSession"
        /**
         * 60 * 60 * 72 = 259200, which is 72 hours if counted in seconds. Declared Long so callers
         * comparing against Long timestamps need no conversion.
         */
        const val TRACKING_ITM_TIME_EXPIRED_SESSION_DEFAULT: Long = 60 * 60 * 72

        const val ENABLE_DEBUG_VIEW = "EnableDebugView"

        const val SETTING_ENABLE_FAST_CHANNEL_CHANGE = "SettingEnableFastChannelChange"
        const val USER_SETTING_PLAYLIST_REPEAT_TYPE = "UserSettingPlaylistRepeatType"

        const val IS_USER_OF_TV_RECEIVER = "IsUserOfTvReceiver"

        /**
         * The stored key has no "Vod" suffix even though the live counterpart's key does. Any
         * lookup by raw string must use "UserSettingAudioName".
         */
        const val USER_SETTING_AUDIO_NAME_VOD = "UserSettingAudioName"

        const val USER_SETTING_AUDIO_MIME_TYPE_VOD = "UserSettingAudioMimeTypeVod"

        const val SETTING_SUPERVISION_OF_CHILDREN = "SettingSupervisionOfChildren"
        const val SETTING_SUPERVISION_OF_CHILDREN_APP_LOCK = "SettingSupervisionOfChildrenAppLock"
        const val SETTING_SUPERVISION_OF_CHILDREN_CATEGORY_LOCK = "SettingSupervisionOfChildrenCategoryLock"
        const val SETTING_OPEN_LIVETV_WHEN_LAUNCH_BOX = "OpenLiveTVWhenLaunchBox"
        const val REMIND_REMOTE_LOW_BATTERY = "RemindRemoteLowBattery"
        const val USER_SETTING_PLAYLIST_SHUFFLE_MODE = "UserSettingPlaylistShuffleMode"

        const val TRACKING_ITM_TIME_EXPIRED_SESSION = "TrackingUtmTimeExpiredSession"
        const val TRACKING_NETWORK_TYPE = "TrackingNetWorkType"

        const val TIME_FORCE_REBOOT_BOX = "TimeForceRebootBox"

        const val EXPIRED_TIME_FETCH_LIC_OPEN_APP = "ExpiredTimeFetchKeyOpenApp"
        const val EXPIRED_TIME_FETCH_LIC_ENTER_DETAIL_EVENT = "ExpiredTimeFetchKeyEnterDetailEvent"

        const val AUDIO_TRAILER = "AudioTrailer"
        const val ALLOW_EDIT_IP_TV = "AllowEditIPForTV"
        const val ALLOW_DELETE_DRM_LICENSE = "AllowDeleteDrmLicense"

        const val BLOCK_TIME_PORTRAIT = "BlockTimePortrait"
        const val BLOCK_VIDEO_PORTRAIT = "BlockVideoPortrait"

        /**
         * Default for BLOCK_TIME_PORTRAIT, written as a start-end pair of 24-hour times separated
         * by a dash. Code parsing the stored value must accept this same shape.
         */
        const val BLOCK_TIME_PORTRAIT_DEFAULT = "02:00-08:00"
        /**
         * Default for BLOCK_VIDEO_PORTRAIT, used when that key has no stored value.
         */
        const val BLOCK_VIDEO_PORTRAIT_DEFAULT = "soccer"
    }

    /**
     * Kotlin's default lazy is synchronized, so the file is opened once, on first access from any
     * thread, and never at construction. Every value in this class reads through this single
     * "FplaySharedPreferences" file. Renaming it starts from an empty file. MODE_PRIVATE keeps the
     * file readable only by this app.
     */
    private val sharedPreferences by lazy {
        platform.onSharedPreferences(
            context = context,
            name = "FplaySharedPreferences",
            mode = Context.MODE_PRIVATE
        )
    }


    /**
     * The key is a literal rather than a companion constant, so other code cannot address it
     * through SharedPreferences.Companion. It reads as an empty string when absent. encryptBackup
     * is set to true here, as for accessTokenType and userId.
     */
    private val accessToken by lazy {
        platform.onString(
            platformSharePreferences = sharedPreferences,
            keyName = "AccessToken",
            defaultValue = "",
            encryptBackup = true
        )
    }

    /**
     * Stored under a literal key with an empty-string default and encryptBackup set to true, the
     * same as accessToken. Keep the two consistent when changing either.
     */
    private val accessTokenType by lazy {
        platform.onString(
            platformSharePreferences = sharedPreferences,
            keyName = "AccessTokenType",
            defaultValue = "",
            encryptBackup = true
        )
    }

    /**
     * Reads false until a login is stored, so a fresh install starts logged out.
     */
    private val isUserLogin by lazy {
        platform.onBoolean(
            platformSharePreferences = sharedPreferences,
            keyName = USER_LOGIN,
            defaultValue = false
        )
    }

    /**
     * userId is passed encryptBackup = true, while userPhone below is not.
     */
    private val userId by lazy {
        platform.onString(
            platformSharePreferences = sharedPreferences,
            keyName = USER_ID,
            defaultValue = "",
            encryptBackup = true
        )
    }

    /**
     * No encryptBackup argument is passed, so onString's own default for that parameter applies,
     * unlike accessToken, accessTokenType and userId.
     */
    private val userPhone by lazy {
        platform.onString(
            platformSharePreferences = sharedPreferences,
            keyName = USER_PHONE,
            defaultValue = ""
        )
    }

    /**
     * Despite its name, this value is stored under HISTORY_CHANNEL_ID and reads 0 when nothing has
     * been stored. It is the only public value here, so it is the one read and written from
     * outside this class.
     */
    val defaultNumber by lazy {
        platform.onInt(
            platformSharePreferences = sharedPreferences,
            keyName = HISTORY_CHANNEL_ID,
            defaultValue = 0
        )
    }
}
