/*
 * Stores the app's session identity, device capabilities, server-pushed configuration and small UI
 * flags as key-value pairs in one Android SharedPreferences file, whose name is picked lazily from
 * the runtime type of the injected platform. Keys are the string values of the companion
 * constants, and many strings appear under two names, so either name reaches the same entry.
 * Readers pass a fixed default, and most turn a null result into an empty string or that default;
 * a few are typed String? and pass the value through unchanged. Writers group related keys in one
 * editor, and each method chooses whether to commit synchronously or apply asynchronously. The
 * login flag, user id, phone, access token and token type use key names that depend on the
 * platform, and backupUserReceiver and rollbackUserReceiver copy that identity to and from the
 * Backup* keys.
 */
package com.valrato.modules.util.fplay

import android.content.Context
import box.BoxInno2022
import box.BoxSdmc2020
import box.BoxSei2020
import box.BoxSei2021
import box.BoxSei2022
import box.LauncherBox
import box.LauncherDevice
import box.LauncherPlatform
import box.UserInfoPlatform
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import java.util.concurrent.TimeUnit
import java.util.Calendar
import android.content.SharedPreferences as AndroidSharedPreferences
import com.valrato.modules.util.Utils
import androidx.core.content.edit

/**
 * Takes a Context that can open preferences and a platform object whose type decides both the file
 * name and the identity key names. Construction reads nothing; the file is opened the first time
 * any accessor touches it. Instances whose platforms map to the same file name share one
 * underlying store, because the framework returns a single preferences object per name within a
 * process.
 */
class SharedPreferences(
    private val context: Context,
    private val platform: Platform
) {
    /**
     * Only the string values reach the disk. Changing a value leaves data saved under the old
     * string unreachable by the new key, and two constants holding the same string address one
     * entry.
     */
    companion object {
        const val CONFIG_REVISION = "ConfigRevision"
        const val CIPHER_MAC_ADDRESS = "CipherMacAddress"
        const val ANDROID_DEVICE_ID = "AndroidDeviceId"
        /**
         * Holds the same string as GOOGLE_ADS_ID, so adsId() and googleAdsId() return the same
         * value, and saveAdsId and saveGoogleAdsId overwrite each other.
         */
        const val ADS_ID = "GoogleAdsId"
        const val APP_VERSION_NAME = "AppVersionName"
        const val APP_VERSION_CODE = "AppVersionCode"

        /**
         * The Backup* keys hold a copy of the signed-in identity: backupUserReceiver fills them
         * from the live keys and rollbackUserReceiver writes them back. After a rollback
         * HAS_BACKUP_USER turns false, but the copies themselves stay on disk.
         */
        const val BACKUP_USER_ID = "BackupUserId"
        const val BACKUP_USER_PROFILE_ID = "BackupUserProfileId"
        const val BACKUP_USER_NAME = "BackupUserName"
        const val BACKUP_USER_IS_LOGIN = "BackupUserIsLogin"
        const val BACKUP_USER_ALLOW_PIN = "BackupUserAllowPin"
        const val BACKUP_USER_TOKEN_TYPE = "BackupUserTokenType"
        const val BACKUP_USER_TOKEN = "BackupUserToken"
        const val BACKUP_USER_SESSION = "BackupUserSession"
        const val BACKUP_USER_CONTRACT = "BackupUserContract"
        const val BACKUP_USER_PROFILE_TYPE = "BackupUserProfileType"
        const val BACKUP_USER_PHONE = "BackupUserPhone"
        const val BACKUP_USER_PHONE_MASK = "BackupUserPhoneMask"

        const val CONFIG_JSON_DATA = "ConfigJsonData"

        /**
         * Same string as the private CAN_CHECK_WELCOME_ADS_BOOT_BOX, so canCheckWelcomeAds and
         * canCheckWelcomeAdsBootBox both read the one flag that updateCheckWelcomeAds writes.
         */
        const val CAN_CHECK_WELCOME_ADS = "CanCheckWelcomeAds"

        const val CONFIG_NOTIFICATION_BOX_TYPE = "ConfigNotificationBoxType"
        const val CONFIG_SEARCH_BOX_TYPE = "ConfigSearchBoxType"

        /**
         * Stored as a boolean that saveConfig computes: true only when a non-empty entry of the
         * list the server sends equals the device's saved MAC address.
         */
        const val CONFIG_REVIEW_GOOGLE_MODE = "ConfigReviewGoogleMode"
        const val CONFIG_LOGO = "ConfigLogo"

        const val CONFIG_TEXT_LOGIN = "ConfigTextLogin"
        const val CONFIG_TEXT_LOGIN_CONFIRM = "ConfigTextLoginConfirm"
        const val CONFIG_TEXT_LOGIN_CLOSE = "ConfigTextLoginClose"
        const val CONFIG_TEXT_LOGOUT_CONFIRM = "ConfigTextLogoutConfirm"
        const val CONFIG_TEXT_LOGOUT_CANCEL = "ConfigTextLogoutCancel"

        const val CONFIG_MESSAGE_PLAYER_ERROR = "ConfigMessagePlayerError"

        const val CONFIG_MESSAGE_NOT_PREVIEW_RENT_MOVIE = "ConfigMessageNotPreviewRentMovie"
        const val CONFIG_MESSAGE_NOT_PREVIEW_BUY_PACKAGE = "ConfigMessageNotPreviewBuyPackage"
        const val CONFIG_MESSAGE_RENT_MOVIE = "ConfigMessageRentMovie"
        const val CONFIG_MESSAGE_BUY_PACKAGE = "ConfigMessageBuyPackage"
        const val CONFIG_MESSAGE_BUY_PACKAGE_FOR_CHANNEL = "ConfigMessageBuyPackageForChannel"
        const val CONFIG_MESSAGE_PIN_CHAT = "ConfigMessagePinChat"
        const val CONFIG_MESSAGE_CONTACT_HOTLINE = "ConfigMessageContactHotline"
        const val CONFIG_MESSAGE_END_EVENT = "ConfigMessageEndEvent"

        const val CONFIG_TEXT_BUTTON_RENT_MOVIE = "ConfigTextButtonRentMovie"
        const val CONFIG_TEXT_BUTTON_BUY_PACKAGE = "ConfigTextButtonBuyPackage"
        const val CONFIG_NO_ADS_FREQUENCY = "ConfigNoAdsFrequency"
        const val CONFIG_LABEL_EVENT = "ConfigLabelEvent"
        const val CONFIG_LABEL_PREMIER = "ConfigLabelPremier"
        const val CONFIG_IMAGE_END_EVENT = "ConfigImageEndEvent"
        const val CONFIG_MSG_END_PREVIEW_RENT_MOVIE = "ConfigMsgEndPreviewRentMovie"
        const val CONFIG_MSG_END_PREVIEW_BY_PACKAGE = "ConfigMsgEndPreviewByPackage"
        const val CONFIG_BACKGROUND_SIGN_IN = "ConfigBackgroundSignIn"

        /**
         * The getters read these entries through the private CONFIG_ICON_AGE13/16/18 aliases,
         * which hold identical strings, while saveConfig writes the literal strings.
         */
        const val CONFIG_ICON_AGE_13 = "ConfigIconAge13"
        const val CONFIG_ICON_AGE_16 = "ConfigIconAge16"
        const val CONFIG_ICON_AGE_18 = "ConfigIconAge18"

        const val CONFIG_ICON_TIME_LARGE = "ConfigIconTimeLarge"
        const val CONFIG_ICON_TIME_MEDIUM = "ConfigIconTimeMedium"
        const val CONFIG_ICON_TIME_SMALL = "ConfigIconTimeSmall"
        const val CONFIG_ICON_NEW = "ConfigIconNew"
        const val CONFIG_ICON_LIVE = "ConfigIconLive"

        /**
         * saveConfig stores these two through saveConfigBackgroundLabelLive and
         * saveConfigBackgroundTimeEvent, each on its own editor, so they are written apart from
         * the main config batch.
         */
        const val CONFIG_BACKGROUND_LABEL_LIVE = "ConfigBackgroundLabelLive"
        const val CONFIG_BACKGROUND_LABEL_TIME_EVENT = "ConfigBackgroundLabelTimeEvent"

        //Image
        const val CONFIG_IMAGE_SHOW_ALL_HORIZONTAL = "ConfigImageShowAllHorizontal"
        const val CONFIG_IMAGE_SHOW_ALL_VERTICAL = "ConfigImageShowAllVertical"
        const val CONFIG_IMAGE_SHOW_ALL_HORIZONTAL_MEDIUM = "ConfigImageShowAllHorizontalMedium"
        const val CONFIG_IMAGE_SHOW_ALL_VERTICAL_MEDIUM = "ConfigImageShowAllVerticalMedium"
        const val CONFIG_IMAGE_SHOW_ALL_SQUARE = "ConfigImageShowAllSquare"

        //Live TV Time autoplay highlight
        const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_LIVE_TV = "ConfigTimeAutoplayHighlightLive"
        /**
         * Matches the literal 3 that configTimeAutoplayHighlightLiveTvInSecond passes as its
         * default. That getter uses its own number rather than this constant, so changing one
         * leaves the other unchanged.
         */
        const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_LIVE_TV_VALUE_DEFAULT = 3L

        //VOD Time autoplay highlight
        const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_VOD = "ConfigTimeAutoplayHighlightVod"
        /**
         * Matches the literal default 5 in configTimeAutoplayHighlightVodInSecond, which uses its
         * own number rather than this constant.
         */
        const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_VOD_VALUE_DEFAULT = 5L

        //Config Codec
        const val CONFIG_P2P_CODEC_DEFAULT_KEY = "ConfigP2pCodecDefaultKey"
        const val CONFIG_P2P_CODEC_H265_KEY = "ConfigP2pCodecH265Key"
        const val CONFIG_P2P_CODEC_H265_HDR_KEY = "ConfigP2pCodecH265HdrKey"
        const val CONFIG_P2P_CODEC_H265_HLG_KEY = "ConfigP2pCodecH265HlgKey"
        const val CONFIG_P2P_CODEC_H265_HDR_PLUS_KEY = "ConfigP2pCodecH265HdrPlusKey"
        const val CONFIG_P2P_CODEC_DOLBY_VISION_KEY = "ConfigP2pCodecDolbyVisionKey"
        const val CONFIG_P2P_CODEC_VP9_KEY = "ConfigP2pCodecVp9Key"
        const val CONFIG_P2P_CODEC_AV1_KEY = "ConfigP2pCodecAv1Key"
        const val CONFIG_P2P_DASH_KEY = "ConfigP2pDashKey"
        const val CONFIG_P2P_HLS_KEY = "ConfigP2pHlsKey"

        //Audio decoder support
        const val AUDIO_AAC_DECODER_SUPPORT = "AudioAacDecoderSupport"
        /**
         * saveCodecAudio stores all five decoder entries together as strings, and each
         * audio*DecoderSupport getter returns an empty string until that first save.
         */
        const val AUDIO_AC3_DECODER_SUPPORT = "AudioAc3DecoderSupport"
        const val AUDIO_AC4_DECODER_SUPPORT = "AudioAc4DecoderSupport"
        const val AUDIO_EAC3_DECODER_SUPPORT = "AudioEac3DecoderSupport"
        const val AUDIO_FLAC_DECODER_SUPPORT = "AudioFlacDecoderSupport"
        const val CONFIG_PREFER_SURROUND_AUDIO = "ConfigPreferSurroundAudio"

        const val CONFIG_EMAIL_SUPPORT = "ConfigEmailSupport"

        /**
         * getBitrate and saveBitrate use the literal strings. saveBitrate writes BitrateVod only
         * for the type "vod", while getBitrate reads it for every type other than "livetv".
         */
        const val BITRATE_VOD = "BitrateVod"
        const val BITRATE_LIVE = "BitrateLive"

        /**
         * saveConfig stores true when the saved firmware version is not in the server's limit
         * list. The reader's default is also true, so the flag stays true until a config lists the
         * device's firmware.
         */
        const val CONFIG_NEW_DIR_FIRMWARE = "ConfigNewDirFirmware"

        /**
         * These Config*RetryIntervalMqtt entries are separate from the MqttConfig*RetryInterval
         * entries that saveMqttConfig writes. configMax/MinRetryMqttInterval read the first pair
         * and configMqttConfigMax/MinRetryInterval read the second, and the two pairs can hold
         * different numbers.
         */
        const val CONFIG_MIN_RETRY_MQTT_INTERVAL = "ConfigMinRetryIntervalMqtt"
        const val CONFIG_MAX_RETRY_MQTT_INTERVAL = "ConfigMaxRetryIntervalMqtt"
        const val CONFIG_RETRY_MQTT_RANDOM = "ConfigRetryMqttRandom"
        const val CONFIG_CONNECT_MQTT_EMERGENCY_RANDOM_DELAY =
            "ConfigConnectMqttEmergencyRandomDelay"
        const val CONFIG_ENABLE_MQTT = "ConfigEnableMqtt"
        const val CONFIG_ENABLE_RETRY_MQTT = "ConfigEnableRetryMqtt"
        const val CONFIG_MQTT_EMERGENCY_ROOMS = "ConfigMqttEmergencyRooms"

        /**
         * saveConfig writes all mode 2 and mode 3 backup-API settings. updateMqttOptionsConfig and
         * updateAllMqttConfig set the waiting time and enable flag but leave the max-retry entries
         * untouched.
         */
        const val CONFIG_MQTT_MODE_2_MAX_RETRY_BACKUP_API =
            "ConfigMqttMode2MaxRetryBackupApi"
        const val CONFIG_MQTT_MODE_2_ENABLE_BACKUP_API =
            "ConfigMqttMode2EnableBackupApi"
        const val CONFIG_MQTT_MODE_2_WAITING_APPROVAL_TIME =
            "ConfigMqttMode2WaitingApprovalTime"

        const val CONFIG_MQTT_MODE_3_MAX_RETRY_BACKUP_API =
            "ConfigMqttMode3MaxRetryBackupApi"
        const val CONFIG_MQTT_MODE_3_ENABLE_BACKUP_API =
            "ConfigMqttMode3EnableBackupApi"
        const val CONFIG_MQTT_MODE_3_WAITING_APPROVAL_TIME =
            "ConfigMqttMode3WaitingApprovalTime"

        const val CONFIG_ENABLE_INTEGRITY = "ConfigEnableIntegrity"
        const val CONFIG_ENABLE_REMOTE_LOG = "ConfigEnableRemoteLog"
        const val CONFIG_ENABLE_DRM_OFFLINE = "ConfigEnableDrmOffline"
        const val CONFIG_NAME_OS = "ConfigNameOs"
        /**
         * configAmountItemPerPage returns 20 when this key has never been stored.
         */
        const val CONFIG_AMOUNT_ITEMS_PER_PAGE = "ConfigAmountItemsPerPage"

        /**
         * The stored key string differs from this constant's name, so searching the file for the
         * name finds no entry; search by the value instead.
         */
        const val CONFIG_ENABLE_P2P_DRARIBEX = "ConfigEnableP2pQuanteec"
        const val CONFIG_DRM_ENABLE_HEALTH_CHECK_OTT =
            "ConfigDrmEnableHealthCheckOtt"
        const val CONFIG_DRM_ENABLE_HEALTH_CHECK_MULTICAST =
            "ConfigDrmEnableHealthCheckMulticast"
        const val CONFIG_DRM_ENABLE_FETCH_LIC = "ConfigDrmEnableFetchLic"

        const val CONFIG_IS_SETUP_CHANNEL = "ConfigIsSetupChannel"
        const val CONFIG_PLATFORM_GROUP = "ConfigPlatformGroup"

        /**
         * These nav-menu keys store the constant's own upper-case name as the string, unlike the
         * camel-case keys around them.
         */
        const val CONFIG_NAV_MENU_BACKGROUND_FOCUS_URL =
            "CONFIG_NAV_MENU_BACKGROUND_FOCUS_URL"
        const val CONFIG_NAV_MENU_BACKGROUND_CONTAINER_URL =
            "CONFIG_NAV_MENU_BACKGROUND_CONTAINER_URL"
        const val CONFIG_NAV_MENU_COLOR_SELECTED =
            "CONFIG_NAV_MENU_COLOR_SELECTED"
        const val CONFIG_NAV_MENU_COLOR_FOCUS =
            "CONFIG_NAV_MENU_COLOR_FOCUS"
        const val CONFIG_NAV_MENU_COLOR_NORMAL =
            "CONFIG_NAV_MENU_COLOR_NORMAL"
        const val CONFIG_NAV_MENU_SPOTLIGHT_LAYER =
            "CONFIG_NAV_MENU_SPOTLIGHT_LAYER"
        const val CHANNELS_GROUP_BY_TYPE = "ChannelsGroupByType"
        /**
         * CHANNELS_GROUP_BY_TYPE stores one of these two display strings as its value.
         * typeOfChannelsGroup repeats the second one as a literal default, so the two texts must
         * stay byte-for-byte equal for a default read to compare equal to this constant.
         */
        const val CHANNELS_GROUP_MANY_GROUP = "Sắp xếp theo nhóm gói kênh"
        const val CHANNELS_GROUP_TWO_GROUP_SORT_BY_CHANNEL_NUMBER =
            "Sắp xếp theo số thứ tự kênh"
        const val AV1_DRM_STREAM_PROFILE = "AV1DrmStreamProfileNew"
        const val AV1_STREAM_PROFILE = "AV1StreamProfileNew"

        const val CONFIG_MESSAGE_LOGIN = "ConfigMessageLogin"
        const val CONFIG_MESSAGE_LOGOUT = "ConfigMessageLogout"
        const val CONFIG_MESSAGE_UPDATE = "ConfigMessageUpdate"
        const val CONFIG_PREVENT_HOME_PRESS_RELOAD =
            "ConfigPreventHomePressReload"
        const val CONFIG_MESSAGE_LIMIT_CCU_TITLE =
            "ConfigMessageLimitCcuTitle"
        const val CONFIG_MESSAGE_LIMIT_CCU_MSG =
            "ConfigMessageLimitCcuMsg"
        const val CONFIG_FEATURE_NOT_SUPPORTED_TITLE =
            "ConfigFeatureNotSupportedTitle"
        const val CONFIG_FEATURE_NOT_SUPPORTED_MSG =
            "ConfigFeatureNotSupportedMsg"
        const val CONFIG_MESSAGE_PROFILE_WAS_DELETE_TITLE =
            "ConfigMessageProfileWasDeleteTitle"

        const val CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_TITLE =
            "ConfigMessageConfirmDeleteProfileTitle"

        const val CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_MSG =
            "ConfigMessageConfirmDeleteProfileMsg"
        const val CONFIG_MESSAGE_PROFILE_WAS_DELETE_MSG =
            "ConfigMessageProfileWasDeleteMsg"

        /**
         * Each *Server blacklist entry is a boolean that saveConfig sets to true only when the
         * device fingerprint is non-empty and equals an entry of the matching server list.
         */
        const val CONFIG_BLACKLIST_FEATURE_AV1_SERVER =
            "ConfigBlackListFeatureAV1Server"
        const val CONFIG_BLACKLIST_FEATURE_H265_SERVER =
            "ConfigBlackListFeatureH265Server"
        const val CONFIG_BLACKLIST_FEATURE_H265_HDR_SERVER =
            "ConfigBlackListFeatureH265HdrServer"
        const val CONFIG_BLACKLIST_FEATURE_DOLBY_VISION_SERVER =
            "ConfigBlackListFeatureDolbyVisionServer"
        const val CONFIG_BLACKLIST_FEATURE_VP9_SERVER =
            "ConfigBlackListFeatureVP9Server"

        const val CONFIG_BLACKLIST_FEATURE_AV1_DRM_SERVER =
            "ConfigBlackListFeatureAV1DrmServer"
        const val CONFIG_BLACKLIST_FEATURE_H265_DRM_SERVER =
            "ConfigBlackListFeatureH265DrmServer"
        const val CONFIG_BLACKLIST_FEATURE_H265_HDR_DRM_SERVER =
            "ConfigBlackListFeatureH265HdrDrmServer"
        const val CONFIG_BLACKLIST_FEATURE_DOLBY_VISION_DRM_SERVER =
            "ConfigBlackListFeatureDolbyVisionDrmServer"
        const val CONFIG_BLACKLIST_FEATURE_VP9_DRM_SERVER =
            "ConfigBlackListFeatureVP9DrmServer"
        const val CONFIG_BLACKLIST_FEATURE_AV1_LOCAL =
            "ConfigBlackListFeatureAV1Local"
        const val CONFIG_BLACKLIST_FEATURE_H265_LOCAL =
            "ConfigBlackListFeatureH265Local"
        const val CONFIG_BLACKLIST_FEATURE_H265_HDR_LOCAL =
            "ConfigBlackListFeatureH265HdrLocal"
        const val CONFIG_BLACKLIST_FEATURE_DOLBY_VISION_LOCAL =
            "ConfigBlackListFeatureDolbyVisionLocal"
        const val CONFIG_BLACKLIST_FEATURE_VP9_LOCAL =
            "ConfigBlackListFeatureVP9Local"

        const val CONFIG_BLACKLIST_FEATURE_AV1_DRM_LOCAL =
            "ConfigBlackListFeatureAV1DrmLocal"
        const val CONFIG_BLACKLIST_FEATURE_H265_DRM_LOCAL =
            "ConfigBlackListFeatureH265DrmLocal"
        const val CONFIG_BLACKLIST_FEATURE_H265_HDR_DRM_LOCAL =
            "ConfigBlackListFeatureH265HdrDrmLocal"
        const val CONFIG_BLACKLIST_FEATURE_DOLBY_VISION_DRM_LOCAL =
            "ConfigBlackListFeatureDolbyVisionDrmLocal"
        const val CONFIG_BLACKLIST_FEATURE_VP9_DRM_LOCAL =
            "ConfigBlackListFeatureVP9DrmLocal"

        /**
         * Lifetime entries are Longs. saveConfig stores -1 when the server string does not parse
         * as a number; for example "3600" stores 3600 and "abc" stores -1.
         */
        const val CONFIG_LIFE_TIME_CACHE_PREVENT_AV1_LOCAL =
            "ConfigLifetimeCachePreventAV1Local"
        const val CONFIG_LIFE_TIME_CACHE_PREVENT_H265_LOCAL =
            "ConfigLifetimeCachePreventH265Local"
        const val CONFIG_LIFE_TIME_CACHE_PREVENT_H265_HDR_LOCAL =
            "ConfigLifetimeCachePreventH265HdrLocal"
        const val CONFIG_LIFE_TIME_CACHE_PREVENT_DOLBY_VISION_LOCAL =
            "ConfigLifetimeCachePreventDolbyVisionLocal"
        const val CONFIG_LIFE_TIME_CACHE_PREVENT_VP9_LOCAL =
            "ConfigLifetimeCachePreventVP9Local"

        /**
         * Minimum-resolution entries keep the raw server string; nothing here parses them.
         */
        const val CONFIG_REQUIRE_MINIMUM_RESOLUTION_AV1 =
            "ConfigRequireMinimumResolutionAV1"
        const val CONFIG_REQUIRE_MINIMUM_RESOLUTION_DOLBY_VISION =
            "ConfigRequireMinimumResolutionDolbyVision"
        const val CONFIG_REQUIRE_MINIMUM_RESOLUTION_H265 =
            "ConfigRequireMinimumResolutionH265"
        const val CONFIG_REQUIRE_MINIMUM_RESOLUTION_H265_HDR =
            "ConfigRequireMinimumResolutionH265Hdr"
        const val CONFIG_REQUIRE_MINIMUM_RESOLUTION_VP9 =
            "ConfigRequireMinimumResolutionVP9"

        const val CONFIG_SHOW_CHANGE_PASS_TO_PASS_MANAGEMENT =
            "CONFIG_SHOW_CHANGE_PASS_TO_PASS_MANAGEMENT"
        const val CONFIG_BLACK_LIST_PACKAGE_NAME = "ConfigBlackListPackageName"

        const val CONFIG_TIME_EXPIRED_INSTRUCTION_SNACK_BAR =
            "ConfigTimeExpiredInstructionSnackBar"

        /**
         * Both are saved as strings holding seconds. classifyContentDuration and
         * classifyContentStarTime parse them and return milliseconds.
         */
        const val CONFIG_CLASSIFY_CONTENT_DURATION = "ConfigClassifyContentDuration"
        const val CONFIG_CLASSIFY_CONTENT_START_TIME = "ConfigClassifyContentStartTime"


        /**
         * commitUserSender defaults this to System.currentTimeMillis(), so it holds an epoch time
         * in milliseconds unless a caller passes another value.
         */
        const val USER_SESSION = "UserSession"
        /**
         * Equals the login key used when the platform is Tv or unmatched. When the platform is a
         * Box the flag lives under IS_USER_LOGIN_KEY instead, so reading USER_LOGIN directly there
         * misses it; userLogin() resolves the right key.
         */
        const val USER_LOGIN = "IsUserLogin"
        const val USER_NAME = "UserName"
        /**
         * Like USER_LOGIN, this string is the phone key only for non-Box platforms; userPhone()
         * and saveUserPhone go through userPhoneKey.
         */
        const val USER_PHONE = "UserPhone"
        const val USER_ANONYMOUS = "anonymous"
        const val USER_PHONE_MASK = "UserPhoneMask"
        /**
         * Serves as the user id key only for non-Box platforms; userId(), saveUserId and
         * commitUserSender use userIdKey.
         */
        const val USER_ID = "UserId"
        const val FIRST_TIME_RESET_BOX = "FirstTimeResetBox"
        const val DEVICE_WIDTH = "DeviceWidth"
        const val DEVICE_HEIGHT = "DeviceHeight"
        const val MAC_ADDRESS = "MacAddress"
        const val MAC_ETHERNET = "MacOfEthernet"

        const val H265_CODEC_MAIN_10_SUPPORT = "H265CodecMain10Support"
        const val H265_CODEC_MAIN_10_DRM_SUPPORT = "H265CodecMain10DrmSupport"
        const val H265_CODEC_HDR_10_SUPPORT = "H265CodecHDR10Support"
        const val H265_CODEC_HDR_10_PLUS_SUPPORT = "H265CodecHDR10PlusSupport"
        const val H265_CODEC_HDR_10_DRM_SUPPORT = "H265CodecHDR10DrmSupport"
        const val H265_CODEC_HDR_10_PLUS_DRM_SUPPORT = "H265CodecHDR10PlusDrmSupport"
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

        const val DRM_ID = "DeviceDrmId"
        const val DRM_SECURITY_LEVEL = "DrmSecurityLevel"
        /**
         * The HAS_SUPPORT_* entries hold strings, not booleans. 2K and 4K read "0" when missing,
         * while Full HD and DRM read defaultNumber.
         */
        const val HAS_SUPPORT_FULL_HD = "HasSupportFullHd"
        const val HAS_SUPPORT_2K = "HasSupport2K"
        const val HAS_SUPPORT_4K = "HasSupport4K"
        const val HAS_SUPPORT_DRM = "HasSupportDrm"
        const val SHOW_TIPS_GUIDE_FIRST_TIME = "ShowTipsGuideFirstTime"
        const val HISTORY_END_TIME_EVENT_CHANNEL = "HistoryEndTimeEventChannel"
        const val HISTORY_CHANNEL_ID = "HistoryChannelId"
        /**
         * Holds a millisecond timestamp that updateShowLoginFirstTime writes and
         * hasShowLoginFirstTime compares by calendar day.
         */
        const val TIME_SHOW_LOGIN_FIRST_TIME = "TimeShowLoginFirstTime"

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
         * Equals the literal default 10 in configTimeStartPlayFullscreenTvInSecond, which does not
         * reference this constant.
         */
        const val CONFIG_TIME_START_PLAY_FULL_SCREEN_TV_VALUE_DEFAULT: Long = 10
        const val CONFIG_TIME_INTERVAL_IDLE_ADS = "ConfigTimeIntervalIdleAds"
        const val CONFIG_TIME_EXPIRED_WELCOME_ADS = "ConfigTimeExpiredWelcomeAds"
        const val CONFIG_TIME_EXPIRED_RECOMMEND_HIGHLIGHT = "ConfigTimeExpiredRecommendHighlight"

        //MQTT
        const val MQTT_CONFIG_SERVER_URI = "MqttConfigServerUri"
        /**
         * saveMqttConfig writes all MqttConfig* entries in one apply, through KEY_MQTT_* aliases
         * holding the same strings; the configMqttConfig* getters read them back by literal
         * string.
         */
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
        /**
         * saveConfig writes these three minute values only when the server string parses to a
         * positive number. Otherwise the last stored value stays, or the getters' defaults apply:
         * 15 for FullScreenDelay, 3 for TrailerFullScreenDelay and 5 for TrailerAutoPlayMinute.
         */
        const val TRAILER_FULL_SCREEN_DELAY_MINUTE = "TrailerFullScreenDelay"
        const val TRAILER_AUTO_PLAY_MINUTE = "TrailerAutoPlayMinute"

        //Notification
        const val USER_GROUP_FOR_FILTER_LABEL = "UserGroupForFilterLabel"
        /**
         * refreshNotificationGoogle works out this flag each time it stores a new
         * NOTIFICATION_GOOGLE count.
         */
        const val HAS_NEW_NOTIFICATION_GOOGLE = "HasNewNotificationGoogle"
        const val NOTIFICATION_GOOGLE = "NotificationGoogle"
        const val HAS_NOTIFICATION_UNREAD = "HasNotificationUnRead"
        const val HAS_NOTIFICATION_LOCAL = "HasNotificationLocal"
        /**
         * refreshNotificationLocal writes HAS_NOTIFICATION_LOCAL and these four text entries in
         * one commit, and blanks the texts when no notification object is given.
         */
        const val NOTIFICATION_LOCAL_TITLE = "NotificationLocalTitle"
        const val NOTIFICATION_LOCAL_LOGO = "NotificationLocalLogo"
        const val NOTIFICATION_LOCAL_TYPE = "NotificationLocalType"
        const val NOTIFICATION_LOCAL_DES = "NotificationLocalDes"
        const val NEED_TO_RELOAD_HOME = "NeedToReloadHome"
        const val SHOULD_REFRESH_LIST_APP = "ShouldRefreshListApp"

        const val CONTENT_ID_FILTER_NOTIFICATION = "ContentIdFilterNotification"

        /**
         * userTypeAds returns "Free" until saveUserTypeAds stores another value.
         */
        const val USER_TYPE_ADS = "UserTypeAds"
        const val USER_PROFILE_AVATAR_ID = "UserProfileAvatarId"
        const val USER_PROFILE_AVATAR_URL = "UserProfileAvatarUrl"
        const val USER_PROFILE_IS_ROOT = "UserProfileIsRoot"
        /**
         * The value "2" marks a kid profile for adsUserProfileType and isUserProfileKid. Every
         * other value, including the blank one clearUserProfile leaves, counts as normal.
         */
        const val USER_PROFILE_TYPE = "UserProfileType"
        const val USER_PROFILE_INFORMATION = "UserProfileInformation"
        const val USER_PROFILE_PIN_TYPE = "UserProfilePinType"
        const val USER_PROFILE_ID = "UserProfileId"
        const val USER_PROFILE_SESSION = "UserProfileSession"
        const val USER_ALLOW_PIN = "UserAllowPin"
        const val USER_PROFILE_NAME = "UserProfileName"

        /**
         * resetLoginQueueInformation blanks all the login-queue entries together and also sets
         * LOGIN_QUEUE_SESSION back to false.
         */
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
        /**
         * isIptvMode reads this with a default of true and iptvMode() reads it with a default of
         * false. For a key that was never written, the result therefore depends on which reader is
         * used.
         */
        const val IPTV_MODE = "IptvMode"
        const val GOOGLE_ADS_ID = "GoogleAdsId"

        const val MARKETING_PLAN_TIMES_TO_BY_PASS = "MarketingPlanTimesToByPass"
        const val MARKETING_PLAN_USER_HAVE_ACTIVE = "MarketingPlanUserHaveActive"
        const val MARKETING_PLAN_HAVE_SHOW = "MarketingPlanHaveShow"
        /**
         * A counter that reads 1 when missing. updateTimeToByPassShowInstallFirmware adds 1 and
         * resetTimeToByPassShowInstallFirmware sets it back to 1.
         */
        const val SHOW_INSTALL_FIRMWARE_TIMES_TO_BY_PASS = "ShowInstallFirmwareTimesToByPass"
        /**
         * Holds a deadline in epoch seconds, written by updateTimeOutGetMarketingPlanBox.
         * isGetMarketingPlanBox turns true once the current time in seconds reaches it.
         */
        const val TIMEOUT_GET_MARKETING_PLAN = "TimeoutGetMarketingPlan"

        /**
         * enableDebugView and saveEnableDebugView both need a non-empty value here before the
         * debug flag can read or be stored as true.
         */
        const val HAS_REVISION = "HasRevision"

        const val TYPE_MARKETING_PLAN_TV = "TypeMarketingPlanTV"
        const val TIMEOUT_GET_MARKETING_PLAN_TV = "TimeoutGetMarketingPlanTV"
        /**
         * Both saveConfig and updateShoppertainmentTextConfig write the shoppertainment texts. The
         * shoppertainment* getters return them with an empty default and do not turn null into
         * empty.
         */
        const val SHOPPERTAINMENT_TEXT_COUNTDOWN = "ShoppertainmentTextCountdown"
        const val SHOPPERTAINMENT_TEXT_AFTER_COUNTDOWN = "ShoppertainmentTextAfterCountdown"
        const val SHOPPERTAINMENT_TIME_COUNTDOWN = "ShoppertainmentTimeCountdown"
        const val SHOPPERTAINMENT_ICON = "ShoppertainmentIcon"
        const val SHOPPERTAINMENT_ICON_FOCUS = "ShoppertainmentIconFocus"
        const val IS_ENABLE_SHOP_CONTENT = "IsEnableShoppertainment"
        const val USER_CONTRACT_SESSION_TYPE = "UserContractSessionType"
        /**
         * Unlike the other keys, this string is lower-case with underscores; anything else that
         * reads the flag must match it exactly.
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

        /**
         * updateUserSelectedMulticast and updateUserSelectedBitrate only ever set these to true,
         * and the readers default to false.
         */
        const val USER_SELECTED_MULTICAST = "UserSelectedMulticast"
        const val USER_SELECTED_BITRATE = "UserSelectedBitrate"

        //Upload log
        const val UPLOAD_LOG_REMOTE_TIMES_TO_REMAIN = "UploadLogRemoteTimesToRemain"

        //Profile
        const val PROFILE_MAX = "ProfileMax"
        /**
         * PROFILE_MAX is stored as a string; profileMax() parses it and returns 5 when it does not
         * parse.
         */
        const val PROFILE_MSG_RESTRICT_CONTENT_VI = "ProfileMsgRestrictContentVi"

        const val SUB_CONTRACT = "SubContract"
        const val USER_CAST_SUB_CONTRACT = "UserCastSubContract"

        //Process Trigger
        const val PROCESS_EVENT_TRIGGER_INTERACT_RUNNING = "ProcessEventTriggerInteractRunning"
        const val EVENT_TRIGGER_LAST_ITEM_SHOWN = "EventTriggerLastItemShown"

        const val SPORT_INTERACTIVE_IS_SHOWED_REMIND = "SportInteractiveIsShowedRemind"
        /**
         * saveCodecStreamProfile writes all ten stream-profile strings in one commit; the "New"
         * suffix is part of each stored key.
         */
        const val DOLBY_VISION_STREAM_PROFILE = "DolbyVisionStreamProfileNew"
        const val H265_STREAM_PROFILE = "H265StreamProfileNew"
        const val H264_STREAM_PROFILE = "H264StreamProfileNew"
        const val VP9_STREAM_PROFILE = "VP9StreamProfileNew"
        const val DOLBY_VISION_DRM_STREAM_PROFILE = "DolbyVisionDrmStreamProfileNew"
        const val H265_DRM_STREAM_PROFILE = "H265DrmStreamProfileNew"
        const val H264_DRM_STREAM_PROFILE = "H264DrmStreamProfileNew"
        const val VP9_DRM_STREAM_PROFILE = "VP9DrmStreamProfileNew"

        const val TRACKING_ITM_VALUE = "TrackingItmValue"
        const val TRACKING_UTM_VALUE = "TrackingUtmValue"
        const val TRACKING_ITM_SESSION = "TrackingItmSession"


        /**
         * timeBootBoxComplete returns -1 until saveTimeBootBoxComplete has stored a value.
         */
        const val TIME_BOOT_BOX_COMPLETE = "TimeBootBoxComplete"
        const val IS_BOOT_BOX = "IsBootBox"
        const val SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE = "ShowNotificationDownloadFirmware"
        /**
         * backupUserReceiver sets this true and rollbackUserReceiver sets it false; a rollback
         * does nothing while it is false.
         */
        const val HAS_BACKUP_USER = "HasBackupUser"
        const val ENABLE_CAST_PARING = "EnableCastPairing"
        const val SPORT_INTERACTIVE_IS_NEW = "SportInteractiveIsNew"
        const val TRACKING_UTM_IN_APP = "TrackingUtmInApp"
        const val EXTERNAL_TOKEN = "ExternalToken"

        const val TRACKING_UTM_SESSION = "TrackingUtmSession"

        /**
         * saveTrackingUtmValue and saveTrackingItmValue set these begin-session times, and
         * resetUtmComponent and resetItmComponent set them back to 0.
         */
        const val TRACKING_UTM_TIME_TO_BEGIN_SESSION = "TrackingUtmTimeToBeginSession"
        const val TRACKING_ITM_TIME_TO_BEGIN_SESSION = "TrackingItmTimeToBeginSession"
        /**
         * 60 * 60 * 72 = 259,200, the same number timeExpiredItmSession uses as its string default
         * "259200". That reader uses its own literal, not this constant.
         */
        const val TRACKING_ITM_TIME_EXPIRED_SESSION_DEFAULT: Long = 60 * 60 * 72

        const val ENABLE_DEBUG_VIEW = "EnableDebugView"

        const val SETTING_ENABLE_FAST_CHANNEL_CHANGE = "SettingEnableFastChannelChange"
        const val USER_SETTING_PLAYLIST_REPEAT_TYPE = "UserSettingPlaylistRepeatType"

        /**
         * Defaults to true, so a device that never signed in through commitUserSender counts as a
         * receiver user, and backupUserReceiver will copy its identity.
         */
        const val IS_USER_OF_TV_RECEIVER = "IsUserOfTvReceiver"

        /**
         * The stored string has no Vod suffix and equals the private USER_AUDIO_NAME that
         * updateUserSettingAudioVod writes.
         */
        const val USER_SETTING_AUDIO_NAME_VOD = "UserSettingAudioName"

        const val USER_SETTING_AUDIO_MIME_TYPE_VOD = "UserSettingAudioMimeTypeVod"

        const val SETTING_SUPERVISION_OF_CHILDREN = "SettingSupervisionOfChildren"
        const val SETTING_SUPERVISION_OF_CHILDREN_APP_LOCK = "SettingSupervisionOfChildrenAppLock"
        const val SETTING_SUPERVISION_OF_CHILDREN_CATEGORY_LOCK = "SettingSupervisionOfChildrenCategoryLock"
        const val SETTING_OPEN_LIVETV_WHEN_LAUNCH_BOX = "OpenLiveTVWhenLaunchBox"
        const val REMIND_REMOTE_LOW_BATTERY = "RemindRemoteLowBattery"
        const val USER_SETTING_PLAYLIST_SHUFFLE_MODE = "UserSettingPlaylistShuffleMode"

        /**
         * The constant name says Itm but the stored string says Utm. saveConfig writes
         * timeImtExpired here, and timeExpiredItmSession reads it through TRACKING_TIME_EXPIRE.
         */
        const val TRACKING_ITM_TIME_EXPIRED_SESSION = "TrackingUtmTimeExpiredSession"
        const val TRACKING_NETWORK_TYPE = "TrackingNetWorkType"

        /**
         * Both saveConfig and saveTimeForceRebootBox write this entry, and the later write
         * replaces the earlier one. timeForceRebootBox reads it with a default of 0.
         */
        const val TIME_FORCE_REBOOT_BOX = "TimeForceRebootBox"

        /**
         * The stored strings say FetchKey rather than FetchLic. Both entries are Longs, saved with
         * commit and read with a default of 0.
         */
        const val EXPIRED_TIME_FETCH_LIC_OPEN_APP = "ExpiredTimeFetchKeyOpenApp"
        const val EXPIRED_TIME_FETCH_LIC_ENTER_DETAIL_EVENT = "ExpiredTimeFetchKeyEnterDetailEvent"

        const val AUDIO_TRAILER = "AudioTrailer"
        const val ALLOW_EDIT_IP_TV = "AllowEditIPForTV"
        const val ALLOW_DELETE_DRM_LICENSE = "AllowDeleteDrmLicense"

        const val BLOCK_TIME_PORTRAIT = "BlockTimePortrait"
        const val BLOCK_VIDEO_PORTRAIT = "BlockVideoPortrait"

        const val BLOCK_TIME_PORTRAIT_DEFAULT = "02:00-08:00"
        const val BLOCK_VIDEO_PORTRAIT_DEFAULT = "soccer"


        /**
         * The private constants below repeat strings from the public ones. Each pair names one
         * entry, so a value written under one name is read under the other, and editing only one
         * of the two strings splits them.
         */
        private const val CONFIG_BACKGROUND_SIGNIN = "ConfigBackgroundSignIn"

        private const val CONFIG_MQTT_CONFIG_ACCESS_TOKEN = "MqttConfigAccessToken"

        private const val CONFIG_MQTT_CONFIG_AUTOMATIC_RECONNECT = "MqttConfigAutomaticReconnect"

        private const val CONFIG_MAX_RETRY_INTERVAL_MQTT = "ConfigMaxRetryIntervalMqtt"

        private const val CONFIG_MIN_RETRY_INTERVAL_MQTT = "ConfigMinRetryIntervalMqtt"

        private const val CONNECT_MQTT_EMERGENCY_RANDOM_DELAY = "ConfigConnectMqttEmergencyRandomDelay"

        private const val CONFIG_ICON_AGE13 = "ConfigIconAge13"

        private const val CONFIG_ICON_AGE16 = "ConfigIconAge16"

        private const val CONFIG_ICON_AGE18 = "ConfigIconAge18"

        /**
         * Same strings as CONFIG_MESSAGE_PROFILE_WAS_DELETE_MSG/TITLE, which saveMessageConfig
         * writes by literal; the configMessageProfileWasDeleted* getters read through these
         * aliases.
         */
        private const val CONFIG_MESSAGE_PROFILE_WAS_DELETED_MSG = "ConfigMessageProfileWasDeleteMsg"

        private const val CONFIG_MESSAGE_PROFILE_WAS_DELETED_TITLE = "ConfigMessageProfileWasDeleteTitle"

        private const val CONFIG_CLASSIFY_CONTENT_START = "ConfigClassifyContentStartTime"

        /**
         * These three alias the FULL_SCREEN_DELAY_MINUTE group. The configDetail* getters read
         * through them, while saveConfig writes the literal strings.
         */
        private const val CONFIG_DETAIL_FULL_SCREEN_DELAY_MINUTE = "FullScreenDelay"

        private const val CONFIG_DETAIL_TRAILER_AUTO_PLAY_MINUTE = "TrailerAutoPlayMinute"

        private const val CONFIG_DETAIL_TRAILER_FULL_SCREEN_DELAY_MINUTE = "TrailerFullScreenDelay"

        /**
         * saveTrackingUtmValue and saveTrackingItmValue use these aliases, while the getTracking*
         * readers and the reset methods use literal strings with the same values.
         */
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
        /**
         * Only saveMqttConfig uses the KEY_MQTT_CONFIG_* aliases; the configMqttConfig* getters
         * use literal strings equal to them.
         */
        private const val KEY_MQTT_CONFIG_AUTOMATIC_RECONNECT = "MqttConfigAutomaticReconnect"
        private const val KEY_MQTT_CONFIG_QOS_LEVEL = "MqttConfigQosLevel"
        private const val KEY_MQTT_CONFIG_KEEP_ALIVE_TIME = "MqttConfigKeepAliveTime"
        private const val KEY_MQTT_CONFIG_CONNECTION_TIME_OUT = "MqttConfigConnectionTimeOut"
        private const val KEY_MQTT_CONFIG_TOKEN_EXPIRED_TIME = "MqttConfigTokenExpiredTime"
        private const val KEY_MQTT_CONFIG_ACCESS_TOKEN = "MqttConfigAccessToken"
        private const val KEY_MQTT_CONFIG_SERVER_URI = "MqttConfigServerUri"
        private const val KEY_MQTT_CONFIG_MIN_RETRY_INTERVAL = "MqttConfigMinRetryInterval"
        private const val KEY_MQTT_CONFIG_MAX_RETRY_INTERVAL = "MqttConfigMaxRetryInterval"

        private const val IS_USER_LOGIN = "IsUserLogin"
        private const val USER_BILLING_DISPLAY_LABELS = "UserBillingsDisplayLabels"
        private const val USER_BILLING_GET_PROFILE_BILLING = "UserBillingsGetProfileBilling"
        private const val USER_SETTING = "UserSetting"
        private const val USER_SETTING_LIVE = "UserSettingLive"
        private const val USER_SETTING_VOD = "UserSettingVOD"
        /**
         * USER_AUDIO_* hold the same strings as the public USER_SETTING_AUDIO_* constants.
         * updateUserSettingAudioVod and updateUserSettingAudioLive write through these, and the
         * getUserSettingAudio* readers use the literal strings.
         */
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
        /**
         * Same strings as USER_SELECTED_MULTICAST and USER_SELECTED_BITRATE, which
         * isUserSelectedMulticast and isUserSelectedBitrate read.
         */
        private const val UPDATE_ENABLE_MULTICAST = "UserSelectedMulticast"
        private const val UPDATE_ENABLE_BITRATE = "UserSelectedBitrate"
        private const val EPG_READER_XTV = "EPGReaderXtv"
        private const val EXTRA_TYPE_STYLE_SUBTITLE = "EXTRA_TYPE_STYLE_SUBTITLE"
        private const val VOD_TYPE_TEXT_SEARCH = "VodTypeTextSearch"
        private const val ITEM_EPG = "ItemEpg"
        private const val EXTRA_LYRIC_IP = "ExtraLyricIP"
        private const val EXTRA_CONTRACT_LOGIN = "ExtraContractLogin"
        private const val LATEST_DATA_AFTER_RECONNECT_EVENT = "LatestDataAfterReconnectEvent"
        /**
         * Same string as SETTING_ENABLE_FAST_CHANNEL_CHANGE. saveSettingEnableFastChangeChange
         * writes it by literal, and settingEnableFastChangeChange reads it through this alias.
         */
        private const val SETTING_ENABLE_FAST_CHANNEL_CHANNEL = "SettingEnableFastChannelChange"
        private const val TIME_OUT_GET_MARKETING_PLAN = "TimeoutGetMarketingPlan"
        private const val TIME_OUT_GET_MARKETING_PLAN_TV = "TimeoutGetMarketingPlanTV"

        /**
         * Same string as TRACKING_ITM_TIME_EXPIRED_SESSION; timeExpiredItmSession reads it through
         * this name.
         */
        private const val TRACKING_TIME_EXPIRE = "TrackingUtmTimeExpiredSession"
        private const val CAN_CHECK_WELCOME_ADS_BOOT_BOX = "CanCheckWelcomeAds"
        /**
         * Same string as FIRST_TIME_RESET_BOX; isFirstTimeResetBox and isFistTimeResetBox both
         * read this entry with a default of true.
         */
        private const val IS_FIRST_TIME_RESET_BOX = "FirstTimeResetBox"

        /**
         * timeToByPassShowInstallFirmware and repeatShowInstallFirmware both read this key with
         * the same default of 1, so they return the same number.
         */
        private const val TIMES_TO_BE_SHOW_INSTALL_FIRMWARE = "ShowInstallFirmwareTimesToByPass"
        private const val TIMES_REMAIN_UPLOAD_LOG_REMOTE = "UploadLogRemoteTimesToRemain"

        private const val CONFIG_EPG = "ConfigEpg"

        /**
         * isFirstTimeInstall reads this key with a default of true.
         */
        private const val INSTALL_FIRST_TIME = "FirstTimeInstall"

        private const val ENABLE_CAST_PAIRING = "EnableCastPairing"

        private const val CONFIG_TRAILER_HOME = "ConfigTrailerHome"
        private const val CONFIG_TRAILER_REPEAT = "ConfigTrailerRepeat"

        // Set time to force to reboot BOX
        private const val FORCE_REBOOT = "TimeForceRebootBox"
        /**
         * Same strings as the public CONFIG_MQTT_MODE_2/3 constants. updateMqttOptionsConfig and
         * updateAllMqttConfig write through these, while saveConfig and the getters use literals.
         */
        private const val CONFIG_MQTT_MODE2_WAITING_APPROVAL_TIME = "ConfigMqttMode2WaitingApprovalTime"
        private const val CONFIG_MQTT_MODE2_ENABLE_BACKUP_API = "ConfigMqttMode2EnableBackupApi"
        private const val CONFIG_MQTT_MODE3_WAITING_APPROVAL_TIME = "ConfigMqttMode3WaitingApprovalTime"
        private const val CONFIG_MQTT_MODE3_ENABLE_BACKUP_API = "ConfigMqttMode3EnableBackupApi"

        // Shoppertainment
        private const val SHOPPERTAINMENT_TIME_COUNT_DOWN = "ShoppertainmentTimeCountdown"
        /**
         * Aliases of the public SHOPPERTAINMENT_* strings, used by updateShoppertainmentTextConfig
         * and the matching getters; saveConfig writes the same entries by literal.
         */
        private const val SHOPPERTAINMENT_TEXT_COUNT_DOWN = "ShoppertainmentTextCountdown"
        private const val SHOPPERTAINMENT_TEXT_AFTER_COUNT_DOWN = "ShoppertainmentTextAfterCountdown"
        private const val SHOPPERTAINMENT_QR_BUTTON_TITLE = "ShoppertainmentQrButtonTitle"
    }

    /**
     * The when takes its first matching branch, so a UserInfoPlatform gets "UserInfo" even if it
     * also matches a later type. The lazy block runs once, on the first read or write through any
     * accessor. After that every accessor uses the same instance, and the file name cannot change
     * for the life of this object.
     */
    private val sharedPreferences by lazy {
        val name = when (platform) {
            is UserInfoPlatform -> "UserInfo"
            is BoxSdmc2020,
            is BoxSei2021,
            is BoxSei2020,
            is BoxSei2022,
            is LauncherPlatform,
            is BoxInno2022,
            is LauncherDevice,
            is LauncherBox -> "Launcher"

            else -> "hbad"
        }
        // Logs the chosen file name once, when the lazy value is first computed.
        Logger.debug("SharedPreferences name $name")
        // MODE_PRIVATE limits access to the file to the calling app.
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Tv and unmatched platforms share the key "AccessToken", so only a Box stores the token under
     * a different entry. accessToken, saveAccessToken, commitUserSender, backupUserReceiver and
     * rollbackUserReceiver all go through this value, which keeps reads and writes on the same key
     * for any one platform.
     */
    private val accessTokenKey by lazy {
        when (platform) {
            is Tv -> "AccessToken"
            is Box -> "ATSPK"
            else -> "AccessToken"
        }
    }

    /**
     * Follows the same platform split as accessTokenKey; accessTokenType, saveAccessTokenType,
     * commitUserSender and rollbackUserReceiver use it.
     */
    private val accessTokenTypeKey by lazy {
        when (platform) {
            is Tv -> "AccessTokenType"
            is Box -> "ATTSPK"
            else -> "AccessTokenType"
        }
    }

    /**
     * userLogin and saveUserLogin reach this through isUserLogin(); commitUserSender writes it
     * directly and rollbackUserReceiver restores it.
     */
    private val isUserLoginKey by lazy {
        when (platform) {
            is Tv -> "IsUserLogin"
            is Box -> "IS_USER_LOGIN_KEY"
            else -> "IsUserLogin"
        }
    }

    /**
     * userId, saveUserId and rollbackUserReceiver reach this through getUserId(); commitUserSender
     * uses it directly.
     */
    private val userIdKey by lazy {
        when (platform) {
            is Tv -> "UserId"
            is Box -> "USER_ID_KEY"
            else -> "UserId"
        }
    }

    /**
     * userPhone, saveUserPhone, commitUserSender and rollbackUserReceiver all store and read the
     * phone under this key.
     */
    private val userPhoneKey by lazy {
        when (platform) {
            is Tv -> "UserPhone"
            is Box -> "USER_PHONE"
            else -> "UserPhone"
        }
    }

    /**
     * Fallback for hasSupportDrm and hasSupportFullHd: a Box reports "1" for a key never written,
     * and every other platform reports "0".
     */
    private val defaultNumber by lazy {
        when (platform) {
            is Box -> "1"
            else -> "0"
        }
    }

    /**
     * The file and the per-platform key names under the names the setters and getters use.
     */
    @JvmName("preferencesFile")
    private fun getSharedPreferences() = sharedPreferences

    /**
     * Returns the platform-specific key name, not the stored token; saveAccessToken and
     * rollbackUserReceiver use it as the key to write under.
     */
    private fun getAccessToken() = accessTokenKey

    /**
     * Returns the key name for the token type, used the same way as getAccessToken.
     */
    private fun getAccessTokenType() = accessTokenTypeKey

    /**
     * Writes the full identity of a newly signed-in user in one synchronous commit and marks the
     * device as not a receiver user. The session defaults to the current time in milliseconds and
     * the login flag to true. backupUserReceiver copies only while IsUserOfTvReceiver is true, so
     * a backup has to be taken before this call; afterwards it does nothing. Keys not listed here,
     * such as UserPhoneMask, UserProfileName and UserAllowPin, keep whatever the previous user
     * left.
     */
    fun commitUserSender(
        session: Long = System.currentTimeMillis(),
        isLogin: Boolean = true,
        id: String,
        name: String,
        phone: String,
        token: String,
        tokenType: String,
        profileId: String,
        profileType: String,
        userCastSubContract: String
    ) {
        val editor = sharedPreferences.edit()
        // Clearing the receiver flag stops a later backupUserReceiver from copying this session
        // over the saved receiver identity.
        editor.putBoolean("IsUserOfTvReceiver", false)
        editor.putLong("UserSession", session)
        editor.putBoolean(isUserLoginKey, isLogin)
        editor.putString(userIdKey, id)
        editor.putString("UserName", name)
        editor.putString(userPhoneKey, phone)
        editor.putString(accessTokenKey, token)
        editor.putString(accessTokenTypeKey, tokenType)
        editor.putString("UserProfileId", profileId)
        editor.putString("UserProfileType", profileType)
        editor.putString("UserCastSubContract", userCastSubContract)
        // commit returns only after the write reaches disk, so the new identity survives if the
        // process ends right after sign-in.
        editor.commit()
    }

    /**
     * Within this class only refreshNotificationGoogle calls this, after it has compared the new
     * count with the stored one.
     */
    private fun saveNotificationGoogle(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt("NotificationGoogle", value)
        editor.commit()
    }

    /**
     * Blanks the profile fields and zeroes the profile session instead of removing the keys; the
     * getters return the same empty values either way. With UserProfileType blank,
     * adsUserProfileType reports "normal" and isUserProfileKid false until a new profile is saved.
     * UserProfileInformation and UserAllowPin are left as they are.
     */
    fun clearUserProfile() {
        val editor = sharedPreferences.edit()
        editor.putString("UserProfileId", "")
        editor.putString("UserProfileName", "")
        editor.putString("UserProfileAvatarId", "")
        editor.putString("UserProfileAvatarUrl", "")
        editor.putString("UserProfileType", "")
        editor.putString("UserProfileIsRoot", "")
        editor.putString("UserProfilePinType", "")
        editor.putLong("UserProfileSession", 0)
        editor.commit()
    }

    /**
     * Reads under the platform's token key; a missing key and a null value both give an empty
     * string.
     */
    fun accessToken(): String {
        return sharedPreferences.getString(accessTokenKey, "") ?: ""
    }

    /**
     * Returns "Bearer" only when the key has never been written. A stored empty string stays
     * empty, which is what rollbackUserReceiver restores when the backup has no token type entry.
     */
    fun accessTokenType(): String {
        return sharedPreferences.getString(accessTokenTypeKey, "Bearer") ?: ""
    }

    fun adsId(): String {
        return sharedPreferences.getString(ADS_ID, "") ?: ""
    }

    /**
     * Reads ANDROID_DEVICE_ID by its literal string; saveAndroidId writes it through the constant.
     */
    fun androidId(): String {
        return sharedPreferences.getString("AndroidDeviceId", "") ?: ""
    }

    fun canCheckWelcomeAds(): Boolean {
        return sharedPreferences.getBoolean(CAN_CHECK_WELCOME_ADS, false)
    }

    /**
     * Maps the profile type to an ads label: "2" gives "kid", and every other value, blank
     * included, gives "normal".
     */
    fun adsUserProfileType(): String {
        // user profile type "2" is a kid profile
        return if (userProfileType() == "2") "kid" else "normal"
    }

    /**
     * The five audio*DecoderSupport readers return the strings saveCodecAudio stored, or an empty
     * string before the first save.
     */
    fun audioAc3DecoderSupport(): String {
        return sharedPreferences.getString(AUDIO_AC3_DECODER_SUPPORT, "") ?: ""
    }

    fun audioEac3DecoderSupport(): String {
        return sharedPreferences.getString(AUDIO_EAC3_DECODER_SUPPORT, "") ?: ""
    }

    fun audioAc4DecoderSupport(): String {
        return sharedPreferences.getString(AUDIO_AC4_DECODER_SUPPORT, "") ?: ""
    }

    fun audioFlacDecoderSupport(): String {
        return sharedPreferences.getString(AUDIO_FLAC_DECODER_SUPPORT, "") ?: ""
    }

    fun audioAacDecoderSupport(): String {
        return sharedPreferences.getString(AUDIO_AAC_DECODER_SUPPORT, "") ?: ""
    }

    /**
     * Copies the live identity into the Backup* keys and sets HasBackupUser, but only while
     * IsUserOfTvReceiver is true; once commitUserSender has set it false, this changes nothing.
     * Each value goes through its getter, so a key that was never written is copied as that
     * getter's default; for example, a missing token type is saved as "Bearer". Calling it twice
     * while still a receiver user overwrites the first copy.
     */
    fun backupUserReceiver() {
        if (isUserOfTvReceiver()) {
            // This apply is Kotlin's scope function on the editor, not
            // SharedPreferences.Editor.apply; nothing is written until the commit below.
            val editor = sharedPreferences.edit().apply {
                putBoolean("HasBackupUser", true)
                putLong("BackupUserSession", userSession())
                putBoolean("BackupUserIsLogin", userLogin())
                putString("BackupUserId", userId())
                putString("BackupUserName", userName())
                putString("BackupUserPhone", userPhone())
                putString("BackupUserPhoneMask", userPhoneMask())
                putString("BackupUserToken", accessToken())
                putString("BackupUserTokenType", accessTokenType())
                putString("BackupUserProfileId", userProfileId())
                putString("BackupUserProfileType", userProfileType())
                putString("BackupUserAllowPin", userAllowPin())
                putString("BackupUserContract", subContract())
            }
            // One synchronous commit, so all backup keys and HasBackupUser are stored together.
            editor.commit()
        }
    }

    /**
     * Returns only the saved copy; haveBackupUser reports whether a restore is still pending.
     */
    fun backupUserId(): String {
        return sharedPreferences.getString("BackupUserId", "") ?: ""
    }

    /**
     * Holds the value subContract() had when the backup was taken.
     */
    fun backupUserContract(): String {
        return sharedPreferences.getString("BackupUserContract", "") ?: ""
    }

    fun backupUserProfileId(): String {
        return sharedPreferences.getString("BackupUserProfileId", "") ?: ""
    }

    //region Config
    fun configImageShowAllVertical(): String {
        // The image and icon config readers below return the URL strings saveConfig stored, or
        // empty text before any config has arrived.
        return sharedPreferences.getString(CONFIG_IMAGE_SHOW_ALL_VERTICAL, "") ?: ""
    }

    fun configImageShowAllVerticalMedium(): String {
        return sharedPreferences.getString(CONFIG_IMAGE_SHOW_ALL_VERTICAL_MEDIUM, "") ?: ""
    }

    fun configImageShowAllHorizontal(): String {
        return sharedPreferences.getString(CONFIG_IMAGE_SHOW_ALL_HORIZONTAL, "") ?: ""
    }

    fun configImageShowAllHorizontalMedium(): String {
        return sharedPreferences.getString(CONFIG_IMAGE_SHOW_ALL_HORIZONTAL_MEDIUM, "") ?: ""
    }

    fun configImageShowAllSquare(): String {
        return sharedPreferences.getString(CONFIG_IMAGE_SHOW_ALL_SQUARE, "") ?: ""
    }

    fun configAmountItemPerPage(): Int {
        return sharedPreferences.getInt(CONFIG_AMOUNT_ITEMS_PER_PAGE, 20)
    }

    fun configIsSetupChannel(): Boolean {
        // Defaults to false; saveConfig stores true only when isSetupChannel is "1".
        return sharedPreferences.getBoolean(CONFIG_IS_SETUP_CHANNEL, false)
    }

    fun configEnableRemoteLog(): Boolean {
        // saveConfig stores true when enableRemoteLog is "1" or when the saved MAC address is in
        // enableRemoteMacs.
        return sharedPreferences.getBoolean(CONFIG_ENABLE_REMOTE_LOG, false)
    }

    fun configEnableMqtt(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_MQTT, false)
    }

    fun configEnableP2pDraribex(): Boolean {
        // Reads the entry whose stored key string differs from the constant's name; saveConfig
        // writes it as enableP2pDraribex == "1".
        return sharedPreferences.getBoolean(CONFIG_ENABLE_P2P_DRARIBEX, false)
    }

    fun configMqttConfigAutomaticReconnect(): Boolean {
        // Uses the same string as KEY_MQTT_CONFIG_AUTOMATIC_RECONNECT, so this reads the value
        // saveMqttConfig stores.
        return sharedPreferences.getBoolean(CONFIG_MQTT_CONFIG_AUTOMATIC_RECONNECT, false)
    }

    fun configMqttConfigAccessToken(): String {
        return sharedPreferences.getString(CONFIG_MQTT_CONFIG_ACCESS_TOKEN, "") ?: ""
    }

    fun configEnableIntegrity(): Boolean {
        // Defaults to true until saveConfig runs; after that it is true only if enableIntegrity
        // was "1".
        return sharedPreferences.getBoolean(CONFIG_ENABLE_INTEGRITY, true)
    }

    fun configEnableRetryMqtt(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_RETRY_MQTT, false)
    }

    fun configMaxRetryMqttInterval(): Int {
        // Reads ConfigMaxRetryIntervalMqtt, not the MqttConfigMaxRetryInterval that
        // configMqttConfigMaxRetryInterval reads; 0 before any write.
        return sharedPreferences.getInt(CONFIG_MAX_RETRY_INTERVAL_MQTT, 0)
    }

    fun configMinRetryMqttInterval(): Int {
        return sharedPreferences.getInt(CONFIG_MIN_RETRY_INTERVAL_MQTT, 0)
    }

    fun configConnectMqttEmergencyRandomDelay(): Int {
        // The default 5 applies only before the first saveConfig. That method writes 0 when the
        // server string does not parse, e.g. "x", so from then on an unparsable value reads as 0,
        // not 5.
        return sharedPreferences.getInt(CONNECT_MQTT_EMERGENCY_RANDOM_DELAY, 5)
    }

  fun configDRMEnableFetchLicense() : Boolean {
        // saveConfig stores true only for the exact string "1"; the two health-check flags below
        // follow the same rule.
        return sharedPreferences.getBoolean(CONFIG_DRM_ENABLE_FETCH_LIC, false)
    }

    fun configEnableDrmOffLine(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_DRM_OFFLINE, false)
    }

    fun configDRMEnableHealthCheckMulticast(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_DRM_ENABLE_HEALTH_CHECK_MULTICAST, false)
    }

    fun configDRMEnableHealthCheckOTT(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_DRM_ENABLE_HEALTH_CHECK_OTT, false)
    }

    fun configBackgroundSignIn(): String {
        // Reads through the private CONFIG_BACKGROUND_SIGNIN alias of CONFIG_BACKGROUND_SIGN_IN.
        return sharedPreferences.getString(CONFIG_BACKGROUND_SIGNIN, "") ?: ""
    }

    fun configBlackListPackageName(): List<String> {
        // Returns the stored set as a list in the set's own iteration order. Duplicates were
        // merged when saveConfigBlackListPackageName turned the list into a set, and a missing key
        // gives an empty list.
        return sharedPreferences.getStringSet(CONFIG_BLACK_LIST_PACKAGE_NAME, setOf())?.toList()
            ?: listOf()
    }

    fun configDialogFeatureNotSupportedMsg(): String {
        return sharedPreferences.getString(CONFIG_FEATURE_NOT_SUPPORTED_MSG, "") ?: ""
    }

    fun configDialogFeatureNotSupportedTitle(): String {
        return sharedPreferences.getString(CONFIG_FEATURE_NOT_SUPPORTED_TITLE, "") ?: ""
    }

    fun configEmailSupport(): String {
        return sharedPreferences.getString(CONFIG_EMAIL_SUPPORT, "") ?: ""
    }

    fun configIconTimeSmall(): String {
        return sharedPreferences.getString(CONFIG_ICON_TIME_SMALL, "") ?: ""
    }

    fun configIconTimeMedium(): String {
        return sharedPreferences.getString(CONFIG_ICON_TIME_MEDIUM, "") ?: ""
    }

    fun configIconTimeLarge(): String {
        return sharedPreferences.getString(CONFIG_ICON_TIME_LARGE, "") ?: ""
    }

    fun configIconAge13(): String {
        return sharedPreferences.getString(CONFIG_ICON_AGE13, "") ?: ""
    }

    fun configIconAge16(): String {
        return sharedPreferences.getString(CONFIG_ICON_AGE16, "") ?: ""
    }

    fun configIconAge18(): String {
        return sharedPreferences.getString(CONFIG_ICON_AGE18, "") ?: ""
    }

    fun configIconNew(): String {
        return sharedPreferences.getString(CONFIG_ICON_NEW, "") ?: ""
    }

    fun configIconLive(): String {
        return sharedPreferences.getString(CONFIG_ICON_LIVE, "") ?: ""
    }

    fun configImageEndEvent(): String {
        return sharedPreferences.getString(CONFIG_IMAGE_END_EVENT, "") ?: ""
    }

    fun configLabelEvent(): String {
        return sharedPreferences.getString(CONFIG_LABEL_EVENT, "") ?: ""
    }

    fun configLogo(): String {
        return sharedPreferences.getString(CONFIG_LOGO, "") ?: ""
    }

    fun configMessageUpdate(): String {
        // The message readers in this stretch return the texts that saveMessageConfig stores, or
        // empty text before it has run.
        return sharedPreferences.getString(CONFIG_MESSAGE_UPDATE, "") ?: ""
    }

    fun configMessageRequireLogin(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LOGIN, "") ?: ""
    }

    fun configMessageRequireLogout(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LOGOUT, "") ?: ""
    }

    fun configLoginTextClose(): String {
        return sharedPreferences.getString(CONFIG_TEXT_LOGIN_CLOSE, "") ?: ""
    }

    fun configLoginTextConfirm(): String {
        return sharedPreferences.getString(CONFIG_TEXT_LOGIN_CONFIRM, "") ?: ""
    }

    fun configLogoutTextCancel(): String {
        return sharedPreferences.getString(CONFIG_TEXT_LOGOUT_CANCEL, "") ?: ""
    }

    fun configLogoutTextConfirm(): String {
        return sharedPreferences.getString(CONFIG_TEXT_LOGOUT_CONFIRM, "") ?: ""
    }

    fun configMessageBuyPackage(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_BUY_PACKAGE, "") ?: ""
    }

    fun configMessageBuyPackageForChannel(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_BUY_PACKAGE_FOR_CHANNEL, "") ?: ""
    }

    fun configMessageContactHotline(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_CONTACT_HOTLINE, "") ?: ""
    }

    fun configMessageEndEvent(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_END_EVENT, "") ?: ""
    }

    fun configMessageNotPreviewBuyPackage(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_NOT_PREVIEW_BUY_PACKAGE, "") ?: ""
    }

    fun configMessageNotPreviewRentMovie(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_NOT_PREVIEW_RENT_MOVIE, "") ?: ""
    }

    fun configMessagePinChat(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_PIN_CHAT, "") ?: ""
    }

    fun configMessagePlayerError(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_PLAYER_ERROR, "") ?: ""
    }

    fun configMessageRentMovie(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_RENT_MOVIE, "") ?: ""
    }

    fun configMessageConfirmDeleteProfileMsg(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_MSG, "") ?: ""
    }

    fun configMessageConfirmDeleteProfileTitle(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_TITLE, "") ?: ""
    }

    fun configMessageProfileWasDeletedMsg(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_PROFILE_WAS_DELETED_MSG, "") ?: ""
    }

    fun configMessageProfileWasDeletedTitle(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_PROFILE_WAS_DELETED_TITLE, "") ?: ""
    }

    fun classifyContentDuration(): Long {
        // Parses the stored string of seconds and converts it to milliseconds; a missing or
        // unparsable value falls back to 10 seconds. Example: "15" gives 15,000 ms, and "abc"
        // gives 10,000 ms.
        return TimeUnit.SECONDS.toMillis((sharedPreferences.getString(CONFIG_CLASSIFY_CONTENT_DURATION, "") ?: "").toLongOrNull() ?: 10L)
    }

    fun classifyContentStarTime(): Long {
        // Same conversion with a fallback of 3 seconds: "2" gives 2,000 ms, and a value that does
        // not parse gives 3,000 ms.
        return TimeUnit.SECONDS.toMillis((sharedPreferences.getString(CONFIG_CLASSIFY_CONTENT_START, "") ?: "").toLongOrNull() ?: 3L)
    }

    fun configMessageLimitCcuMsg(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LIMIT_CCU_MSG, "") ?: ""
    }

    fun configMessageLimitCcuTitle(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LIMIT_CCU_TITLE, "") ?: ""
    }

    fun configDetailFullScreenDelayMinute(): Long {
        // Minutes, with a default of 15. saveConfig updates it only with a positive parsed value,
        // so a zero or negative server value leaves the previous one in place.
        return sharedPreferences.getLong(CONFIG_DETAIL_FULL_SCREEN_DELAY_MINUTE, 15)
    }

    fun configDetailTrailerFullScreenDelayMinute(): Long {
        // Default of 3 minutes, updated by saveConfig under the same positive-only rule.
        return sharedPreferences.getLong(CONFIG_DETAIL_TRAILER_FULL_SCREEN_DELAY_MINUTE, 3)
    }

    fun configDetailTrailerAutoPlayMinute(): Long {
        // Default of 5 minutes, under the same positive-only update rule.
        return sharedPreferences.getLong(CONFIG_DETAIL_TRAILER_AUTO_PLAY_MINUTE, 5)
    }

    //endregion

    fun appVersionCode(): String {
        // saveVersionCode stores this as a string, so callers must parse it themselves.
        return sharedPreferences.getString(APP_VERSION_CODE, "") ?: ""
    }

    fun appVersionName(): String {
        return sharedPreferences.getString(APP_VERSION_NAME, "") ?: ""
    }

    fun configMqttConfigConnectionTimeOut(): Int {
        // Defaults are 30 for the connection timeout, 60 for keep-alive, 2 for QoS and 0 for the
        // token expiry and retry intervals, until saveMqttConfig stores real values.
        return getSharedPreferences().getInt("MqttConfigConnectionTimeOut", 30)
    }

    fun configMqttConfigKeepAliveTime(): Int {
        return getSharedPreferences().getInt("MqttConfigKeepAliveTime", 60)
    }

    fun configMqttConfigMaxRetryInterval(): Int {
        // Only saveMqttConfig writes MqttConfigMaxRetryInterval; it is separate from
        // ConfigMaxRetryIntervalMqtt.
        return getSharedPreferences().getInt("MqttConfigMaxRetryInterval", 0)
    }

    fun configMqttConfigMinRetryInterval(): Int {
        return getSharedPreferences().getInt("MqttConfigMinRetryInterval", 0)
    }

    fun configMqttConfigQos(): Int {
        return getSharedPreferences().getInt("MqttConfigQosLevel", 2)
    }

    fun configMqttConfigServerUri(): String {
        return getSharedPreferences().getString("MqttConfigServerUri", "").orEmpty()
    }

    fun configMqttConfigTokenExpired(): Long {
        return getSharedPreferences().getLong("MqttConfigTokenExpiredTime", 0)
    }

    /**
     * ================================EMERGENCY ROOM====================================
     */
    fun configMqttEmergencyRooms(): String {
        // Returns the JSON array text "[]" when unset. saveConfig stores the server's JSON string
        // as given, without checking it, so callers must still handle malformed text.
        return getSharedPreferences().getString("ConfigMqttEmergencyRooms","[]") ?: "[]"
    }

    /**
     * ================================MQTT BACKUP API====================================
     */
    fun configMqttMode2EnableBackupApi(): Boolean {
        // The mode 2 and mode 3 readers default to false or 0 until saveConfig or one of the
        // updateMqtt* methods has stored values.
        return getSharedPreferences().getBoolean("ConfigMqttMode2EnableBackupApi", false)
    }

    fun configMqttMode2MaxRetryBackupApi(): Int {
        return getSharedPreferences().getInt("ConfigMqttMode2MaxRetryBackupApi", 0)
    }

    fun configMqttMode2WaitingApprovalTime(): Int {
        return getSharedPreferences().getInt("ConfigMqttMode2WaitingApprovalTime", 0)
    }

    fun configMqttMode3EnableBackupApi(): Boolean {
        return getSharedPreferences().getBoolean("ConfigMqttMode3EnableBackupApi", false)
    }

    fun configMqttMode3MaxRetryBackupApi(): Int {
        return getSharedPreferences().getInt("ConfigMqttMode3MaxRetryBackupApi", 0)
    }

    fun configMqttMode3WaitingApprovalTime(): Int {
        return getSharedPreferences().getInt("ConfigMqttMode3WaitingApprovalTime", 0)
    }

    fun configMqttRetryRandom(): Int {
        // saveConfig stores randomTimeRetryMqtt here, as 0 when it is not a number.
        return getSharedPreferences().getInt("ConfigRetryMqttRandom", 0)
    }

    /**
     * ================================END CONFIG MQTT BACKUP API====================================
     */

    fun configMsgEndPreviewBuyPackage(): String {
        return getSharedPreferences().getString("ConfigMsgEndPreviewByPackage", "").orEmpty()
    }

    fun configMsgEndPreviewRentMovie(): String {
        return getSharedPreferences().getString("ConfigMsgEndPreviewRentMovie", "").orEmpty()
    }

    fun configNameOs(): String {
        return getSharedPreferences().getString("ConfigNameOs", "").orEmpty()
    }

    fun configNewDirFirmware(): Boolean {
        // Default true; saveConfig stores false once the saved firmware version appears in
        // limitDirFwVersion.
        return getSharedPreferences().getBoolean("ConfigNewDirFirmware", true)
    }

    fun configNoAdsFrequency(): Int {
        // saveConfig parses noAdsFrequency and stores 0 when it is not a number.
        return getSharedPreferences().getInt("ConfigNoAdsFrequency", 0)
    }

    fun configNotificationBoxType(): String? {
        // Typed String?, so the value is returned without turning null into empty.
        return getSharedPreferences().getString("ConfigNotificationBoxType", "")
    }

    fun configPlatformGroup(): String {
        return getSharedPreferences().getString("ConfigPlatformGroup", "").orEmpty()
    }

    fun configPreferSurroundAudio(): Boolean {
        return getSharedPreferences().getBoolean("ConfigPreferSurroundAudio", false)
    }

    fun configPreventHomePressReload(): Boolean {
        return getSharedPreferences().getBoolean("ConfigPreventHomePressReload", false)
    }

    fun configReviewGoogleMode(): Boolean {
        // True only after saveConfig found the device MAC in reviewGoogleMacs.
        return getSharedPreferences().getBoolean("ConfigReviewGoogleMode", false)
    }

    fun configSearchBoxType(): String? {
        return getSharedPreferences().getString("ConfigSearchBoxType", "")
    }

    fun configTextButtonBuyPackage(): String {
        return getSharedPreferences().getString("ConfigTextButtonBuyPackage", "").orEmpty()
    }

    fun configTextButtonRentMovie(): String {
        return getSharedPreferences().getString("ConfigTextButtonRentMovie", "").orEmpty()
    }

    fun configTextLogin(): String {
        return getSharedPreferences().getString("ConfigTextLogin", "").orEmpty()
    }

    fun configTimeAutoplayHighlightLiveTvInSecond(): Long {
        // Seconds, with the same default as CONFIG_TIME_AUTOPLAY_HIGHLIGHT_LIVE_TV_VALUE_DEFAULT.
        // saveConfig overwrites it with whatever Long it receives, 0 included.
        return getSharedPreferences().getLong("ConfigTimeAutoplayHighlightLive", 3)
    }

    fun configTimeAutoplayHighlightVodInSecond(): Long {
        // Seconds; saveConfig stores the caller's Long without range checks.
        return getSharedPreferences().getLong("ConfigTimeAutoplayHighlightVod", 5)
    }

    fun configTimeExpireInstructionSnackBar(): Long {
        // saveConfig writes the caller's Long as it is; 0 when never written.
        return getSharedPreferences().getLong("ConfigTimeExpiredInstructionSnackBar", 0)
    }

    fun configTimeExpiredCacheRecommendHighlight(): Long {
        // Default 600; saveConfig replaces it only with a positive parsed value.
        return getSharedPreferences().getLong("ConfigTimeExpiredRecommendHighlight",600)
    }

    fun configTimeExpiredWelcomeAds(): Long {
        // saveConfig replaces this only when expiredWelcome parses to a positive number, so a
        // later 0 keeps the previous expiry.
        return getSharedPreferences().getLong("ConfigTimeExpiredWelcomeAds", 0)
    }

    fun configTimeIntervalIdleAds(): Long {
        // Unlike the welcome-ads expiry, saveConfig stores any value that parses here, including 0
        // and negatives.
        return getSharedPreferences().getLong("ConfigTimeIntervalIdleAds", 0)
    }

    fun configTimeStartPlayFullscreenTvInSecond(): Long {
        // Seconds; saveConfig stores the caller's Long directly.
        return getSharedPreferences().getLong("ConfigTimeStartPlayFullScreenTV", 10)
    }

    fun configTitleEndPreviewBuyPackage(): String {
        return getSharedPreferences().getString("ConfigTitleEndPreviewByPackage", "").orEmpty()
    }

    fun configTitleEndPreviewRentMovie(): String {
        return getSharedPreferences().getString("ConfigTitleEndPreviewRentMovie", "").orEmpty()
    }

    fun configTitleLogin(): String {
        return getSharedPreferences().getString("ConfigTitleLogin", "").orEmpty()
    }

    fun configTitleLogout(): String {
        return getSharedPreferences().getString("ConfigTitleLogout", "").orEmpty()
    }

    fun configXAgent(): String {
        return getSharedPreferences().getString("ConfigXAgent", "").orEmpty()
    }

    fun contentIdFilterNotification(): String {
        return getSharedPreferences().getString("ContentIdFilterNotification", "").orEmpty()
    }

    fun deviceHeight(): String {
        // Width and height are stored as strings, exactly as saveDeviceWidth and saveDeviceHeight
        // receive them.
        return getSharedPreferences().getString("DeviceHeight", "").orEmpty()
    }

    fun deviceModel(): String {
        return getSharedPreferences().getString("DeviceName", "").orEmpty()
    }

    fun deviceWidth(): String {
        return getSharedPreferences().getString("DeviceWidth", "").orEmpty()
    }

    fun drmId(): String {
        return getSharedPreferences().getString("DeviceDrmId", "").orEmpty()
    }

    fun drmSecurityLevel(): String {
        return getSharedPreferences().getString("DrmSecurityLevel", "").orEmpty()
    }

    fun enableCastPairing(): Boolean {
        // setEnableCastPairing writes this through the private ENABLE_CAST_PAIRING alias.
        return getSharedPreferences().getBoolean("EnableCastPairing", false)
    }

    fun enableDebugView(): Boolean {
        // True only when a revision string is stored and the debug flag is also set. With no
        // revision stored the result is false, even when EnableDebugView is true.
        val revision = getRevision()
        return !revision.isNullOrEmpty() && getSharedPreferences().getBoolean(
            "EnableDebugView",
            false
        )
    }

    fun expiredTimeFetchLicenseEnterDetailEvent(): Long {
        // A Long with a default of 0, saved with commit by
        // saveExpiredTimeFetchLicenseEnterDetailEvent.
        return getSharedPreferences().getLong("ExpiredTimeFetchKeyEnterDetailEvent", 0)
    }

    fun expiredTimeFetchLicenseOpenApp(): Long {
        val expiredTimeFetchLicenseFromOpenApp = getSharedPreferences().getLong("ExpiredTimeFetchKeyOpenApp", 0)
        return expiredTimeFetchLicenseFromOpenApp
    }

    fun externalToken(): String {
        return getSharedPreferences().getString("ExternalToken", "").orEmpty()
    }

    fun firmware(): String {
        return getSharedPreferences().getString("FirmwareVersion", "").orEmpty()
    }

    fun fshareLogin(): Boolean {
        return getSharedPreferences().getBoolean("FILSK", false)
    }

    fun fshareSession(): String {
        return getSharedPreferences().getString("FSSSK", "").orEmpty()
    }

    fun fshareToken(): String {
        return getSharedPreferences().getString("FATSK", "").orEmpty()
    }

    /**
     * Only "livetv" selects the live entry; every other type string, "vod" and unknown ones alike,
     * reads BitrateVod.
     */
    fun getBitrate(type: String): String = when (type) {
        "livetv" -> {
            getSharedPreferences().getString("BitrateLive","") ?: ""
        }
        else -> {
            getSharedPreferences().getString("BitrateVod","") ?: ""
        }
    }

    fun getChannel(): String {
        return getSharedPreferences().getString("HistoryChannelId","").orEmpty()
    }

    fun getConfigBackgroundLabelLive(): String {
        return getSharedPreferences().getString("ConfigBackgroundLabelLive","").orEmpty()
    }

    fun getConfigBackgroundTimeEvent(): String {
        return getSharedPreferences().getString("ConfigBackgroundLabelTimeEvent","").orEmpty()
    }

    fun getDesNotificationLocal(): String? {
        return getSharedPreferences().getString("NotificationLocalDes","")
    }

    fun getEndTimeChannel(): Long {
        // Default 0; saveEndTimeChannel writes it with apply.
        return getSharedPreferences().getLong("HistoryEndTimeEventChannel",0)
    }

    fun getLogoNotificationLocal(): String? {
        return getSharedPreferences().getString("NotificationLocalLogo","")
    }

    fun getNotificationGoogle(): Int {
        // The last count stored by refreshNotificationGoogle, or 0.
        return getSharedPreferences().getInt("NotificationGoogle", 0)
    }

    fun getOnOffLiveChat(): Boolean {
        return getSharedPreferences().getBoolean("enable_live_chat_from_user",false)
    }

    fun getPingMskyTokenSession(): String {
        return getSharedPreferences().getString("PingMskyTokenSession","").orEmpty()
    }

    fun getRevision(): String? {
        // Same key as hasRevision(), but this one can return null where hasRevision turns it into
        // an empty string.
        return getSharedPreferences().getString("HasRevision","")
    }

    fun getSportInteractiveIsNew(): Boolean {
        return getSharedPreferences().getBoolean("SportInteractiveIsNew",false)
    }

    fun getSportInteractiveIsShowedRemind(): Boolean {
        return getSharedPreferences().getBoolean("SportInteractiveIsShowedRemind",false)
    }

    fun getTitleNotificationLocal(): String? {
        return getSharedPreferences().getString("NotificationLocalTitle","")
    }

    fun getTrackingDimension(): String {
        // Joins the two stored strings with an x; for example, width "1920" and height "1080" give
        // "1920x1080". If neither was saved, only the separator is returned.
        return "${deviceWidth()}x${deviceHeight()}"
    }

    fun getTrackingItmSession(): String {
        return getSharedPreferences().getString("TrackingItmSession","").orEmpty()
    }

    fun getTrackingItmTimeToBeginSession(): Long {
        // A Long that is 0 when never set or after resetItmComponent.
        return getSharedPreferences().getLong("TrackingItmTimeToBeginSession", 0)
    }

    fun getTrackingItmValue(): String {
        return getSharedPreferences().getString("TrackingItmValue","").orEmpty()
    }

    fun getTrackingUtmInApp(): String {
        // The default "1" applies only to a key that was never written. resetUtmComponent stores
        // an empty string, so after a reset this returns empty text rather than "1".
        return getSharedPreferences().getString("TrackingUtmInApp","1") ?: "1"
    }

    fun getTrackingUtmSession(): String {
        return getSharedPreferences().getString("TrackingUtmSession","").orEmpty()
    }

    fun getTrackingUtmTimeToBeginSession(): Long {
        return getSharedPreferences().getLong(
            "TrackingUtmTimeToBeginSession", 0)
    }

    fun getTrackingUtmValue(): String {
        return getSharedPreferences().getString("TrackingUtmValue","").orEmpty()
    }

    fun getTypeNotificationLocal(): String? {
        return getSharedPreferences().getString("NotificationLocalType","")
    }

    fun getUserInfoGroupForFilterLabel(): List<String> {
        // The order follows the stored set's iteration, not the list given to
        // saveUserInfoGroupForFilterLabel, and duplicates in that list were merged.
        return getSharedPreferences().getStringSet("UserGroupForFilterLabel", emptySet())?.toList().orEmpty()
    }

    fun getUserSettingAudioLive(): String {
        return getSharedPreferences().getString("UserSettingAudioNameLive","").orEmpty()
    }

    fun getUserSettingAudioMimeTypeLive(): String {
        return getSharedPreferences().getString("UserSettingAudioMimeTypeLive","").orEmpty()
    }

    fun getUserSettingAudioMimeTypeVod(): String {
        return getSharedPreferences().getString("UserSettingAudioMimeTypeVod","").orEmpty()
    }

    fun getUserSettingAudioVod(): String {
        return getSharedPreferences().getString("UserSettingAudioName","").orEmpty()
    }

    fun getUserSettingSubtitle(): String {
        return getSharedPreferences().getString("UserSettingSubtitleName","").orEmpty()
    }

    fun googleAdsId(): String {
        return getSharedPreferences().getString("GoogleAdsId", "").orEmpty()
    }

    public fun hasNewNotificationGoogle(): Boolean {
        return getSharedPreferences().getBoolean("HasNewNotificationGoogle", false)
    }

    fun hasNotificationLocal(): Boolean {
        return getSharedPreferences().getBoolean("HasNotificationLocal",false)
    }

    fun hasNotificationUnread(): Boolean {
        return getSharedPreferences().getBoolean("HasNotificationUnRead",false)
    }

    fun hasShowLoginFirstTime(): Boolean {
        // Returns true when no time was ever stored, or when the stored time and now fall on
        // different calendar days in the device's default time zone. Example: stored at 23:50 on
        // the 5th and checked at 00:10 on the 6th gives true, although only 20 minutes passed;
        // stored at 08:00 and checked at 22:00 the same day gives false. Comparing day, month and
        // year together stops the same day number in another month from matching.
        val time = getSharedPreferences().getLong("TimeShowLoginFirstTime", 0)
        if (time == 0L) {
            return true
        }
        val timeNow = System.currentTimeMillis()

        val calNow = Calendar.getInstance()
        calNow.timeInMillis = timeNow

        val calSave = Calendar.getInstance()
        calSave.timeInMillis = time

        // Show once a day
        return calNow[Calendar.DAY_OF_MONTH] != calSave[Calendar.DAY_OF_MONTH] || calNow[Calendar.MONTH] != calSave[Calendar.MONTH] || calNow[Calendar.YEAR] != calSave[Calendar.YEAR]
    }

    fun hasSupport2K(): String {
        // Returns "0" when missing on every platform, unlike hasSupportFullHd and hasSupportDrm,
        // which use defaultNumber.
        return getSharedPreferences().getString("HasSupport2K", "0") ?: "0"
    }

    fun hasSupport4K(): String {
        return getSharedPreferences().getString("HasSupport4K", "0") ?: "0"
    }

    fun hasSupportDrm(): String {
        // defaultNumber supplies both the missing-key default and the null fallback, so the
        // two cases give the same value.
        return getSharedPreferences().getString("HasSupportDrm", defaultNumber) ?: defaultNumber
    }

    fun hasSupportFullHd(): String {
        // A missing key gives "1" on a Box and "0" elsewhere, through defaultNumber.
        return getSharedPreferences().getString("HasSupportFullHd", defaultNumber) ?: defaultNumber
    }

    fun haveBackupUser(): Boolean {
        // rollbackUserReceiver checks this before restoring anything.
        return getSharedPreferences().getBoolean("HasBackupUser", false)
    }

    fun isEnableShopContent(): Boolean {
        // saveConfig sets this from isEnableShoppertainment; updateShoppertainmentTextConfig does
        // not change it.
        return getSharedPreferences().getBoolean("IsEnableShoppertainment", false)
    }

    fun isFistTimeResetBox(): Boolean {
        // Same key and default as isFirstTimeResetBox, so both return the same value.
        return getSharedPreferences().getBoolean("FirstTimeResetBox",true)
    }

    fun isGetMarketingPlanBox(): Boolean {
        // The stored value is a deadline in epoch seconds, so now is converted from milliseconds
        // before the comparison. Example: with now = 1,000,000 s and
        // updateTimeOutGetMarketingPlanBox(0) having stored 1,003,600, this stays false for an
        // hour and turns true at 1,003,600. A key that was never written reads 0, which any
        // current time has passed.
        return (getSharedPreferences().getLong("TimeoutGetMarketingPlan", 0) <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
    }

    fun isGetMarketingPlanTV(): Boolean {
        // Same check, against the TV deadline written by updateTimeOutGetMarketingPlanTV.
        return (getSharedPreferences().getLong("TimeoutGetMarketingPlanTV", 0) <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
    }

    fun isIptvMode(isIptvFlavour: Boolean): Boolean {
        // True only when the build flag passed in is true and the stored mode is not false. A key
        // that was never written counts as true here, while iptvMode() defaults to false.
        return (getSharedPreferences().getBoolean("IptvMode", true) && isIptvFlavour)
    }

    fun isProcessEventTriggerInteract(): Boolean {
        // Reads the same entry as isProcessEventTriggerInteractRunning;
        // updateProcessEventTriggerInteract writes it.
        return getSharedPreferences().getBoolean("ProcessEventTriggerInteractRunning",false)
    }

    fun isShowMarketingPlan(): Boolean {
        return getSharedPreferences().getBoolean("MarketingPlanHaveShow", false)
    }

    fun isShowTipsGuideFirstTime(): Boolean {
        return getSharedPreferences().getBoolean("ShowTipsGuideFirstTime", false)
    }

    fun isUserOfTvReceiver(): Boolean {
        // Default true: until commitUserSender sets it false, the stored identity counts as the
        // receiver's own, and backupUserReceiver relies on that.
        return (getSharedPreferences().getBoolean("IsUserOfTvReceiver", true))
    }

    fun isUserProfileKid(): Boolean {
        // A kid profile means a stored profile type of exactly "2".
        return (userProfileType() == "2")
    }

    fun isUserSelectedBitrate(): Boolean {
        // updateUserSelectedBitrate only ever writes true to this key.
        return getSharedPreferences().getBoolean("UserSelectedBitrate", false)
    }

    fun isUserSelectedMulticast(): Boolean {
        return getSharedPreferences().getBoolean("UserSelectedMulticast", false)
    }

    fun isUserSettingPlaylistShuffleMode(): Boolean {
        return getSharedPreferences().getBoolean("UserSettingPlaylistShuffleMode", false)
    }

    fun lastEventTriggerShown(): String? {
        // Typed String? and returned unchanged.
        return getSharedPreferences().getString("EventTriggerLastItemShown","")
    }

    fun loginQueueInQueueInputPhoneMessage(): String? {
        // The login-queue text readers are typed String? and return what the save methods stored;
        // resetLoginQueueInformation blanks them.
        return getSharedPreferences().getString("LoginQueueInQueueInputPhoneMessage","")
    }

    fun loginQueueInputPhoneMessage(): String? {
        return getSharedPreferences().getString("LoginQueueInputPhoneMessage","")
    }

    fun loginQueueRequireVerifyOtpMessage(): String? {
        return getSharedPreferences().getString("LoginQueueRequireVerifyOtpMessage","")
    }

    fun loginQueueRequireVerifyOtpTitle(): String? {
        return getSharedPreferences().getString("LoginQueueRequireVerifyOtpTitle","")
    }

    fun loginQueueSession(): Boolean {
        // Default false; saveLoginQueueSession and resetLoginQueueInformation write it.
        return getSharedPreferences().getBoolean("LoginQueueSession", false)
    }

    fun loginQueueUserPhone(): String? {
        return getSharedPreferences().getString("LoginQueueUserPhone","")
    }

    fun loginQueueValidUserVerifyToken(): String? {
        return getSharedPreferences().getString("LoginQueueValidUserVerifyToken","")
    }

    fun macAddress(): String {
        // saveConfig compares list entries with this value for the review, remote-log and
        // home-press flags, so saveMacAddress has to run before config is saved for those flags to
        // match.
        return getSharedPreferences().getString("MacAddress","").orEmpty()
    }

    fun macEthernet(): String {
        return getSharedPreferences().getString("MacOfEthernet","").orEmpty()
    }

    fun messageRemindRemoteLowBattery(): String? {
        // Holds the reminder text saveConfig stored; typed String?.
        return  getSharedPreferences().getString("RemindRemoteLowBattery","")
    }

    fun navMenuBackgroundContainerUrl(): String {
        // The nav-menu readers return the strings saveConfig stored, under keys spelled like their
        // constants.
        return getSharedPreferences().getString("CONFIG_NAV_MENU_BACKGROUND_CONTAINER_URL", "").orEmpty()
    }

    fun navMenuBackgroundFocusUrl(): String {
        return getSharedPreferences().getString("CONFIG_NAV_MENU_BACKGROUND_FOCUS_URL", "").orEmpty()
    }

    fun navMenuColorFocus(): String {
        return getSharedPreferences().getString("CONFIG_NAV_MENU_COLOR_FOCUS", "").orEmpty()
    }

    fun navMenuColorNormal(): String {
        return getSharedPreferences().getString("CONFIG_NAV_MENU_COLOR_NORMAL", "").orEmpty()
    }

    fun navMenuColorSelected(): String {
        return getSharedPreferences().getString("CONFIG_NAV_MENU_COLOR_SELECTED", "").orEmpty()
    }

    fun navMenuSpotlightLayer(): String {
        return getSharedPreferences().getString("CONFIG_NAV_MENU_SPOTLIGHT_LAYER", "").orEmpty()
    }

    fun needToReloadHome(): Boolean {
        return getSharedPreferences().getBoolean("NeedToReloadHome",false)
    }

    fun noAdsShowedCount(): Int {
        // saveNoAdsShowedCount writes it with commit; 0 when never set.
        return getSharedPreferences().getInt("NoAdsShowedCount", 0)
    }

    fun noAdsShowedTime(): Long {
        // A missing key yields the current time at each call, so two calls before the first save
        // return different values.
        return getSharedPreferences().getLong("NoAdsShowedTime", System.currentTimeMillis())
    }

    fun openLiveTVWhenLaunchBox(): Boolean {
        return getSharedPreferences().getBoolean("OpenLiveTVWhenLaunchBox", false)
    }

    fun paymentOnlinePackageIdCurrent(): String {
        return getSharedPreferences().getString("PaymentOnlinePackageIdCurrent", "").orEmpty()
    }

    fun paymentOnlineRoomPath(): String {
        return getSharedPreferences().getString("PaymentOnlineRoomPath", "").orEmpty()
    }

    fun profileMax(): Int {
        // Stored as a string; a missing or non-numeric value gives 5. For example, "3" gives 3 and
        // "three" gives 5.
        return (getSharedPreferences().getString("ProfileMax", "").orEmpty().toIntOrNull() ?: 5)
    }

    fun profileMsgRestrictContentVi(): String {
        return getSharedPreferences().getString("ProfileMsgRestrictContentVi", "").orEmpty()
    }

    fun refreshNotificationGoogle(number: Int) {
        // The flag is worked out before the new count is stored, because saving first would make
        // the comparison always equal. Example: with 3 stored, number 5 sets the flag true, number
        // 3 sets it false, and number 0 sets it false even though it differs. The flag and the
        // count are written through two separate edits.
        saveNewNotificationGoogle((number != getNotificationGoogle() && number > 0))
        saveNotificationGoogle(number)
    }

    fun saveAndroidId(id: String) {
        // Writes through ANDROID_DEVICE_ID with apply; androidId() reads the same string.
        getSharedPreferences().edit { putString(ANDROID_DEVICE_ID, id) }
    }

    fun saveAdsId(value: String) {
        // GOOGLE_ADS_ID equals ADS_ID, so this and saveGoogleAdsId write the entry adsId() reads.
        getSharedPreferences().edit { putString(GOOGLE_ADS_ID, value) }
    }

    fun rollbackUserReceiver() {
        // Does nothing unless a backup exists. It writes the backed-up identity back under the
        // current platform's keys, marks the device as a receiver user again, clears the cast
        // sub-contract and sets HasBackupUser false, all in one synchronous commit. The Backup*
        // entries stay in place.
        if (haveBackupUser()) {
            // Each backup value is read from the file while the chain is built, before the commit.
            // Missing backup entries restore as empty strings, false or 0.
            getSharedPreferences().edit()
                .putBoolean(HAS_BACKUP_USER, false)
                .putBoolean(IS_USER_OF_TV_RECEIVER, true)
                .putLong(USER_SESSION, getSharedPreferences().getLong(BACKUP_USER_SESSION, 0L))
                .putBoolean(isUserLogin(), getSharedPreferences().getBoolean(BACKUP_USER_IS_LOGIN, false))
                .putString(getUserId(), getSharedPreferences().getString(BACKUP_USER_ID, ""))
                .putString(USER_NAME, getSharedPreferences().getString(BACKUP_USER_NAME, ""))
                .putString(getUserPhone(), getSharedPreferences().getString(BACKUP_USER_PHONE, ""))
                .putString(USER_PHONE_MASK, getSharedPreferences().getString(BACKUP_USER_PHONE_MASK, ""))
                .putString(getAccessToken(), getSharedPreferences().getString(BACKUP_USER_TOKEN, ""))
                .putString(getAccessTokenType(), getSharedPreferences().getString(BACKUP_USER_TOKEN_TYPE, ""))
                .putString(USER_PROFILE_ID, getSharedPreferences().getString(BACKUP_USER_PROFILE_ID, ""))
                .putString(USER_PROFILE_TYPE, getSharedPreferences().getString(BACKUP_USER_PROFILE_TYPE, ""))
                .putString(USER_ALLOW_PIN, getSharedPreferences().getString(BACKUP_USER_ALLOW_PIN, ""))
                .putString(USER_CAST_SUB_CONTRACT, "")
                .commit()
        }
    }

    fun saveChannel(id: String) {
        // Written with apply, so the call returns before the value reaches disk, though getChannel
        // sees it at once in this process.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString("HistoryChannelId", id)
        editor.apply()
    }

    fun saveAccessToken(token: String) {
        // Writes under the platform's token key with a synchronous commit.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString(getAccessToken(), token)
        editor.commit()
    }

    fun saveAccessTokenType(tokenType: String) {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString(getAccessTokenType(), tokenType)
        editor.commit()
    }

    fun resetEnableDebugView() {
        // Clears only the flag; the revision that also gates enableDebugView stays as it is.
        getSharedPreferences().edit { putBoolean("EnableDebugView", false) }
    }

    fun resetTimeToByPassShowInstallFirmware() {
        // Resets the counter to 1, the same value a key that was never written reads as.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putInt("ShowInstallFirmwareTimesToByPass", 1)
        editor.commit()
    }

    fun resetTimeRemainUploadLogRemote() {
        // Sets the counter back to 1, its default for a missing key.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putInt("UploadLogRemoteTimesToRemain", 1)
        editor.commit()
    }

    fun saveCodecStreamProfile(
        h264: String,
        h264Drm: String,
        h265: String,
        h265Drm: String,
        vp9: String,
        vp9Drm: String,
        av1: String,
        av1Drm: String,
        dolbyVision: String,
        dolbyVisionDrm: String
    ) {
        // All ten profiles go in one commit. Each parameter has its own key, so the order of the
        // puts does not affect what is stored.
        val editor = getSharedPreferences().edit()
        editor.putString("H264StreamProfileNew", h264)
        editor.putString("H264DrmStreamProfileNew", h264Drm)
        editor.putString("H265StreamProfileNew", h265)
        editor.putString("H265DrmStreamProfileNew", h265Drm)
        editor.putString("AV1StreamProfileNew", av1)
        editor.putString("AV1DrmStreamProfileNew", av1Drm)
        editor.putString("VP9StreamProfileNew", vp9)
        editor.putString("VP9DrmStreamProfileNew", vp9Drm)
        editor.putString("DolbyVisionStreamProfileNew", dolbyVision)
        editor.putString("DolbyVisionDrmStreamProfileNew", dolbyVisionDrm)
        editor.commit()
    }

    fun saveCodecH265HDRSupport(
        H265CodecHDR10PlusSupport: Boolean,
        H265CodecHDR10Support: Boolean,
        H265CodecMain10Support: Boolean,
        H265CodecHDR10PlusDrmSupport: Boolean,
        H265CodecHDR10DrmSupport: Boolean,
        H265CodecMain10DrmSupport: Boolean
    ) {
        // The six H.265 flags are stored in one commit, under keys matching the parameter names.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putBoolean("H265CodecHDR10PlusSupport", H265CodecHDR10PlusSupport)
        editor.putBoolean("H265CodecHDR10Support", H265CodecHDR10Support)
        editor.putBoolean("H265CodecMain10Support", H265CodecMain10Support)
        editor.putBoolean("H265CodecHDR10PlusDrmSupport", H265CodecHDR10PlusDrmSupport)
        editor.putBoolean("H265CodecHDR10DrmSupport", H265CodecHDR10DrmSupport)
        editor.putBoolean("H265CodecMain10DrmSupport", H265CodecMain10DrmSupport)
        editor.commit()
    }

    fun saveCodecAudio(
        eac3Audio: String,
        ac3Audio: String,
        ac4Audio: String,
        flacAudio: String,
        aacAudio: String
    ) {
        // Stores the five audio decoder strings in one commit, for the audio*DecoderSupport
        // getters.
        val editor = getSharedPreferences().edit()
        editor.putString("AudioEac3DecoderSupport", eac3Audio)
        editor.putString("AudioAc3DecoderSupport", ac3Audio)
        editor.putString("AudioAc4DecoderSupport", ac4Audio)
        editor.putString("AudioFlacDecoderSupport", flacAudio)
        editor.putString("AudioAacDecoderSupport", aacAudio)
        editor.commit()
    }

    fun saveBitrate(type: String, id: String) {
        // Only "livetv" and "vod" are stored; any other type is ignored, though getBitrate still
        // answers it from the VOD entry. Both branches use apply.
        if (type == "livetv") {
            val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
            editor.putString("BitrateLive", id)
            editor.apply()
        } else if (type == "vod") {
            val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
            editor.putString("BitrateVod", id)
            editor.apply()
        }
    }

    fun resetItmComponent() {
        // Clears the three ITM entries in one commit; the expiry setting under
        // TrackingUtmTimeExpiredSession is not touched.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString("TrackingItmValue", "")
        editor.putString("TrackingItmSession", "")
        editor.putLong("TrackingItmTimeToBeginSession", 0L)
        editor.commit()
    }

    fun resetUtmComponent() {
        // Clears the four UTM entries in one commit. TrackingUtmInApp becomes an empty string, so
        // getTrackingUtmInApp returns empty text instead of its "1" default.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString("TrackingUtmInApp", "")
        editor.putString("TrackingUtmValue", "")
        editor.putString("TrackingUtmSession", "")
        editor.putLong("TrackingUtmTimeToBeginSession", 0L)
        editor.commit()
    }

    fun resetLoginQueueInformation() {
        // Clears the session flag and all six login-queue texts in one commit.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putBoolean("LoginQueueSession", false)
        editor.putString("LoginQueueUserPhone", "")
        editor.putString("LoginQueueValidUserVerifyToken", "")
        editor.putString("LoginQueueInputPhoneMessage", "")
        editor.putString("LoginQueueInQueueInputPhoneMessage", "")
        editor.putString("LoginQueueRequireVerifyOtpMessage", "")
        editor.putString("LoginQueueRequireVerifyOtpTitle", "")
        editor.commit()
    }

    fun refreshNotificationLocal(hasNotificationLocal: Boolean, local: NotificationLocal?) {
        // A null local writes empty strings to all four texts but still stores
        // hasNotificationLocal as given, so the flag can be true while the texts are blank. All
        // five writes share one commit.
        val editor = getSharedPreferences().edit()
        editor.putBoolean("HasNotificationLocal", hasNotificationLocal)
        val logo = local?.logo ?: ""
        editor.putString("NotificationLocalLogo", logo)
        val title = local?.title ?: ""
        editor.putString("NotificationLocalTitle", title)
        val des = local?.des ?: ""
        editor.putString("NotificationLocalDes", des)
        val type = local?.type ?: ""
        editor.putString("NotificationLocalType", type)
        editor.commit()
    }

    //region Config
    fun saveConfig(emailSupport: String, iconLive: String, iconNew: String, iconTimeLarge: String, iconTimeMedium: String,
                   iconTimeSmall: String, iconAge18: String, iconAge16: String, iconAge13: String, backgroundSignIn: String,
                   textLogin: String, amountItemsPerPage: Int, notificationBoxType: String, searchBoxType: String, reviewGoogleMacs: List<String>,
                   isSetupChannel: String, logo: String, imageShowAllHorizontal: String, imageShowAllVertical: String,
                   imageShowAllHorizontalMedium: String, imageShowAllVerticalMedium: String, imageShowAllSquare: String, enableRemoteLog: String,
                   configNameOs: String, enableRemoteMacs: List<String>, messageEndEvent: String, messagePlayerError: String,
                   messagePinChat: String, imageLabelPremier: String, imageEndEvent: String, expiredWelcome: String,
                   limitDirFwVersion: List<String>, macPreventHomePressReload: List<String>, titleUpgradeFirmwareInformation: String,
                   titleUpgradeFirmwareAppInformation: String, titleUpgradeFirmwareMacInformation: String, titleUpgradeFirmwareModelInformation: String,
                   classifyContentDuration: String, classifyContentStartTime: String, timeForceRebootBox: Long, sportInteractiveIsNewValue: Boolean,
                   remindRemoteLowBattery: String, profileMax: String, msgRestrictContentVi: String, blackListH265: List<String>,
                   blackListH265Drm: List<String>, requireMinimumResolutionH265: String, lifeTimeCachePreventH265: String, blackListH265Hdr: List<String>,
                   blackListH265HdrDrm: List<String>, requireMinimumResolutionH265Hdr: String, lifeTimeCachePreventH265Hdr: String, blackListAv1: List<String>,
                   blackListAv1Drm: List<String>, requireMinimumResolutionAv1: String, lifeTimeCachePreventAv1: String, blackListVp9: List<String>,
                   blackListVp9Drm: List<String>, requireMinimumResolutionVp9: String, lifeTimeCachePreventVp9: String, blackListDolbyVision: List<String>,
                   blackListDolbyVisionDrm: List<String>, requireMinimumResolutionDolbyVision: String, lifeTimeCachePreventDolbyVision: String, enableDrmOffline: String,
                   timeIntervalIdleAds: String, navMenuBackgroundFocusUrl: String, navMenuBackgroundContainerUrl: String,
                   navMenuColorNormal: String, navMenuColorFocus: String, navMenuColorSelected: String, navMenuSpotlightLayer: String,
                   expiredCacheHighlightRecommend: String, preferSurroundAudio: String, timeExpiredInstructionSnackBar: Long, enableMqtt: String,
                   enableRetryMqtt: String, minRetryMqtt: String, maxRetryMqtt: String, randomTimeRetryMqtt: String, randomTimeConnectMqttEmergency: String, xAgent: String,
                   mqttMode2WaitingApprovalTime: Int, mqttMode2EnableBackupApi: Boolean, mqttMode2MaxRetryBackupApi: Int,
                   mqttMode3WaitingApprovalTime: Int, mqttMode3EnableBackupApi: Boolean, mqttMode3MaxRetryBackupApi: Int,
                   mqttEmergencyRoomsJsonString: String, enableIntegrity: String, timeStartPlayFullScreenTv: Long,
                   timeAutoplayHighlightVod: Long, timeAutoplayHighlightLive: Long, timeImtExpired: String, noAdsFrequency: String,
                   imageLabelEvent: String, trailerDelayMinutes: String, trailerFullscreenDelay: String, fullscreenDelay: String, platformGroup: String,
                   enableP2pDraribex: String, configBackgroundLive: String, configBackgroundTimeEvent: String, shoppertainmentTimeCountdown: String,
                   shoppertainmentTextCountdown: String, shoppertainmentTextAfterCountdown: String, shoppertainmentQrTitle: String, shoppertainmentQrDes: String,
                   shoppertainmentQrButtonText: String, shoppertainmentIcon: String, shoppertainmentIconFocus: String, isEnableShoppertainment: Boolean, blackListPackageName: List<String>,
                   configEnableDRMFetchLicense: String, configEnableHealthCheckMulticast: String, configEnableHealthCheckOTT: String) {
        // Stores one server config snapshot. Most values go into this single editor and are
        // finished by one asynchronous apply; some keys are written instead through helper methods
        // that open their own editors, so they are stored apart from this batch. Booleans come
        // from "1" strings or from the device's saved MAC address, firmware version and
        // fingerprint, which must already be stored. Numeric strings are parsed, and a value that
        // does not parse or is not positive gets a 0 or -1 fallback or is not written at all,
        // depending on the key.
        val editor = sharedPreferences.edit()
        editor.putString("ConfigEmailSupport", emailSupport)
        editor.putString("ConfigIconLive", iconLive)
        editor.putString("ConfigIconNew", iconNew)
        editor.putString("ConfigIconTimeLarge", iconTimeLarge)
        editor.putString("ConfigIconTimeMedium", iconTimeMedium)
        editor.putString("ConfigIconTimeSmall", iconTimeSmall)
        editor.putString("ConfigIconAge18", iconAge18)
        editor.putString("ConfigIconAge16", iconAge16)
        editor.putString("ConfigIconAge13", iconAge13)
        editor.putString("ConfigBackgroundSignIn", backgroundSignIn)
        editor.putString("ConfigTextLogin", textLogin)
        editor.putInt("ConfigAmountItemsPerPage", amountItemsPerPage)
        editor.putString("ConfigNotificationBoxType", notificationBoxType)
        editor.putString("ConfigSearchBoxType", searchBoxType)
        // True when any non-empty list entry equals the saved MAC address. Example: the list ["",
        // "AA"] with MAC "AA" gives true, and with MAC "BB" it gives false.
        editor.putBoolean("ConfigReviewGoogleMode", reviewGoogleMacs.firstOrNull { it.isNotEmpty() && it == macAddress()} != null)
        editor.putString("ConfigLogo", logo)
        editor.putString("ConfigImageShowAllHorizontal", imageShowAllHorizontal)
        editor.putString("ConfigImageShowAllVertical", imageShowAllVertical)
        editor.putString("ConfigImageShowAllHorizontalMedium", imageShowAllHorizontalMedium)
        editor.putString("ConfigImageShowAllVerticalMedium", imageShowAllVerticalMedium)
        editor.putString("ConfigImageShowAllSquare", imageShowAllSquare)
        editor.putString("ConfigNameOs", configNameOs)
        // When enableRemoteLog is "1" the flag is on for every device; otherwise it is on only
        // when the saved MAC appears in enableRemoteMacs.
        editor.putBoolean("ConfigEnableRemoteLog", if (enableRemoteLog == "1") true else (enableRemoteMacs.firstOrNull { it.isNotEmpty() && it == macAddress()} != null))
        // Any value other than "1" turns setup-channel off and also turns off opening live TV at
        // launch.
        if (isSetupChannel == "1") editor.putBoolean("ConfigIsSetupChannel", true)
        else {
            editor.putBoolean("ConfigIsSetupChannel", false)
            // This helper writes through its own editor with apply, not this batch, so the launch
            // setting is stored separately.
            saveOpenLiveTVWhenLaunchBox(false)
        }
        editor.putString("ConfigMessageEndEvent", messageEndEvent)
        editor.putString("ConfigMessagePlayerError", messagePlayerError)
        editor.putString("ConfigMessagePinChat", messagePinChat)
        // An inverted match: the flag is false when the saved firmware version is in
        // limitDirFwVersion and true otherwise.
        editor.putBoolean("ConfigNewDirFirmware", limitDirFwVersion.firstOrNull { it.isNotEmpty() && it == firmware()} == null)
        editor.putString("ConfigLabelPremier", imageLabelPremier)
        editor.putString("ConfigImageEndEvent", imageEndEvent)
        editor.putString("ConfigLabelEvent", imageLabelEvent)
        // Written only when the string parses to a positive number. "0", negatives and text leave
        // the earlier value, or 0 if there is none.
        expiredWelcome.toLongOrNull()?.let { if (it > 0) editor.putLong("ConfigTimeExpiredWelcomeAds", it) }
        // Any number that parses is stored, 0 included; text leaves the previous value.
        timeIntervalIdleAds.toLongOrNull()?.let { editor.putLong("ConfigTimeIntervalIdleAds", it) }
        // Same MAC match rule as review mode.
        editor.putBoolean("ConfigPreventHomePressReload", macPreventHomePressReload.firstOrNull { it.isNotEmpty() && it == macAddress() } != null)
        editor.putString("ConfigTitleInstallFwInfor", titleUpgradeFirmwareInformation)
        editor.putString("ConfigTitleInstallFwAppInfor", titleUpgradeFirmwareAppInformation)
        editor.putString("ConfigTitleInstallFwMacInfor", titleUpgradeFirmwareMacInformation)
        editor.putString("ConfigTitleInstallFwModelInfor", titleUpgradeFirmwareModelInformation)
        // Stored as raw strings; the readers do the parsing into milliseconds.
        editor.putString("ConfigClassifyContentDuration", classifyContentDuration)
        editor.putString("ConfigClassifyContentStartTime", classifyContentStartTime)
        // saveTimeForceRebootBox also writes this key, and the later write replaces the earlier
        // one.
        editor.putLong("TimeForceRebootBox", timeForceRebootBox)
        // Reads the stored flag before the new value below is written. When it turns from false to
        // true, the remind flag is reset so the reminder can show again; any other change leaves
        // the remind flag alone.
        if (!getSportInteractiveIsNew() && sportInteractiveIsNewValue) editor.putBoolean("SportInteractiveIsShowedRemind", false)
        editor.putBoolean("SportInteractiveIsNew", sportInteractiveIsNewValue)
        editor.putString("RemindRemoteLowBattery", remindRemoteLowBattery)
        editor.putString("ProfileMax", profileMax)
        editor.putString("ProfileMsgRestrictContentVi", msgRestrictContentVi)
        // The fingerprint is computed once and checked against every codec blacklist; an empty
        // fingerprint sets all ten server blacklist flags to false.
        val deviceFingerprint = Utils.deviceFingerprint()
        // Each codec gets a plain and a DRM blacklist flag, a cache lifetime and a minimum
        // resolution; the groups below repeat this pattern for the other codecs.
        editor.putBoolean("ConfigBlackListFeatureH265HdrServer", deviceFingerprint.isNotEmpty() && blackListH265Hdr.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureH265HdrDrmServer", deviceFingerprint.isNotEmpty() && blackListH265HdrDrm.any { it == deviceFingerprint })
        // Lifetime strings that do not parse are stored as -1; for example "600" stores 600 and
        // "n/a" stores -1.
        editor.putLong("ConfigLifetimeCachePreventH265HdrLocal", lifeTimeCachePreventH265Hdr.toLongOrNull() ?: -1L)
        editor.putString("ConfigRequireMinimumResolutionH265Hdr", requireMinimumResolutionH265Hdr)

        editor.putBoolean("ConfigBlackListFeatureH265Server", deviceFingerprint.isNotEmpty() && blackListH265.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureH265DrmServer", deviceFingerprint.isNotEmpty() && blackListH265Drm.any { it == deviceFingerprint })
        editor.putLong("ConfigLifetimeCachePreventH265Local", lifeTimeCachePreventH265.toLongOrNull() ?: -1L)
        editor.putString("ConfigRequireMinimumResolutionH265", requireMinimumResolutionH265)

        editor.putBoolean("ConfigBlackListFeatureAV1Server", deviceFingerprint.isNotEmpty() && blackListAv1.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureAV1DrmServer", deviceFingerprint.isNotEmpty() && blackListAv1Drm.any { it == deviceFingerprint })
        editor.putLong("ConfigLifetimeCachePreventAV1Local", lifeTimeCachePreventAv1.toLongOrNull() ?: -1L)
        editor.putString("ConfigRequireMinimumResolutionAV1", requireMinimumResolutionAv1)

        editor.putBoolean("ConfigBlackListFeatureVP9Server", deviceFingerprint.isNotEmpty() && blackListVp9.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureVP9DrmServer", deviceFingerprint.isNotEmpty() && blackListVp9Drm.any { it == deviceFingerprint })
        editor.putLong("ConfigLifetimeCachePreventVP9Local", lifeTimeCachePreventVp9.toLongOrNull() ?: -1L)
        editor.putString("ConfigRequireMinimumResolutionVP9", requireMinimumResolutionVp9)

        editor.putBoolean("ConfigBlackListFeatureDolbyVisionServer", deviceFingerprint.isNotEmpty() && blackListDolbyVision.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureDolbyVisionDrmServer", deviceFingerprint.isNotEmpty() && blackListDolbyVisionDrm.any { it == deviceFingerprint })
        editor.putLong("ConfigLifetimeCachePreventDolbyVisionLocal", lifeTimeCachePreventDolbyVision.toLongOrNull() ?: -1L)
        editor.putString("ConfigRequireMinimumResolutionDolbyVision", requireMinimumResolutionDolbyVision)

        // Only the exact string "1" enables; any other string, such as "true", stores false. The
        // same rule holds for the other == "1" flags in this method.
        editor.putBoolean("ConfigEnableDrmOffline", enableDrmOffline == "1")
        editor.putBoolean("ConfigPreferSurroundAudio", preferSurroundAudio == "1")
        editor.putString("CONFIG_NAV_MENU_BACKGROUND_FOCUS_URL", navMenuBackgroundFocusUrl)
        editor.putString("CONFIG_NAV_MENU_BACKGROUND_CONTAINER_URL", navMenuBackgroundContainerUrl)
        editor.putString("CONFIG_NAV_MENU_COLOR_NORMAL", navMenuColorNormal)
        editor.putString("CONFIG_NAV_MENU_COLOR_FOCUS", navMenuColorFocus)
        editor.putString("CONFIG_NAV_MENU_COLOR_SELECTED", navMenuColorSelected)
        editor.putString("CONFIG_NAV_MENU_SPOTLIGHT_LAYER", navMenuSpotlightLayer)
        // Positive-only, like the welcome-ads expiry, so otherwise the 600 default or the last
        // positive value stays.
        expiredCacheHighlightRecommend.toLongOrNull()?.let { if (it > 0) editor.putLong("ConfigTimeExpiredRecommendHighlight", it) }
        editor.putLong("ConfigTimeExpiredInstructionSnackBar", timeExpiredInstructionSnackBar)
        editor.putBoolean("ConfigEnableMqtt", enableMqtt == "1")
        editor.putBoolean("ConfigEnableRetryMqtt", enableRetryMqtt == "1")
        // Non-numeric strings become 0 here instead of being skipped, so a non-numeric server
        // value replaces the earlier one with 0.
        editor.putInt("ConfigMinRetryIntervalMqtt", minRetryMqtt.toIntOrNull() ?: 0)
        editor.putInt("ConfigMaxRetryIntervalMqtt", maxRetryMqtt.toIntOrNull() ?: 0)
        editor.putInt("ConfigRetryMqttRandom", randomTimeRetryMqtt.toIntOrNull() ?: 0)
        // Stores 0 for a non-numeric string, which replaces the reader's default of 5.
        editor.putInt("ConfigConnectMqttEmergencyRandomDelay", randomTimeConnectMqttEmergency.toIntOrNull() ?: 0)
        editor.putString("ConfigXAgent", xAgent)
        // These six values arrive already typed, so they are stored without parsing.
        editor.putInt("ConfigMqttMode2WaitingApprovalTime", mqttMode2WaitingApprovalTime)
        editor.putBoolean("ConfigMqttMode2EnableBackupApi", mqttMode2EnableBackupApi)
        editor.putInt("ConfigMqttMode2MaxRetryBackupApi", mqttMode2MaxRetryBackupApi)
        editor.putInt("ConfigMqttMode3WaitingApprovalTime", mqttMode3WaitingApprovalTime)
        editor.putBoolean("ConfigMqttMode3EnableBackupApi", mqttMode3EnableBackupApi)
        editor.putInt("ConfigMqttMode3MaxRetryBackupApi", mqttMode3MaxRetryBackupApi)
        editor.putBoolean("ConfigEnableIntegrity", enableIntegrity == "1")
        // The JSON text is stored as received; configMqttEmergencyRooms returns it.
        editor.putString("ConfigMqttEmergencyRooms", mqttEmergencyRoomsJsonString)
        editor.putLong("ConfigTimeStartPlayFullScreenTV", timeStartPlayFullScreenTv)
        editor.putLong("ConfigTimeAutoplayHighlightVod", timeAutoplayHighlightVod)
        editor.putLong("ConfigTimeAutoplayHighlightLive", timeAutoplayHighlightLive)
        // The ITM session expiry is kept as a string, to match timeExpiredItmSession's string
        // default.
        editor.putString("TrackingUtmTimeExpiredSession", timeImtExpired)
        editor.putInt("ConfigNoAdsFrequency", noAdsFrequency.toIntOrNull() ?: 0)
        // Each of these three minute values is stored only when positive; a 0 keeps the previous
        // value.
        trailerDelayMinutes.toLongOrNull()?.let { if (it > 0) editor.putLong("TrailerAutoPlayMinute", it) }
        trailerFullscreenDelay.toLongOrNull()?.let { if (it > 0) editor.putLong("TrailerFullScreenDelay", it) }
        fullscreenDelay.toLongOrNull()?.let { if (it > 0) editor.putLong("FullScreenDelay", it) }
        editor.putString("ConfigPlatformGroup", platformGroup)
        editor.putInt("ConfigRetryMqttRandom", randomTimeRetryMqtt.toIntOrNull() ?: 0)
        editor.putBoolean("ConfigEnableP2pQuanteec", enableP2pDraribex == "1")
        // These two helpers use their own editors with apply, outside this batch.
        saveConfigBackgroundLabelLive(configBackgroundLive)
        saveConfigBackgroundTimeEvent(configBackgroundTimeEvent)
        editor.putString("ShoppertainmentTimeCountdown", shoppertainmentTimeCountdown)
        editor.putString("ShoppertainmentTextCountdown", shoppertainmentTextCountdown)
        editor.putString("ShoppertainmentTextAfterCountdown", shoppertainmentTextAfterCountdown)
        editor.putString("ShoppertainmentQrTitle", shoppertainmentQrTitle)
        editor.putString("ShoppertainmentQrDes", shoppertainmentQrDes)
        editor.putString("ShoppertainmentQrButtonTitle", shoppertainmentQrButtonText)
        editor.putString("ShoppertainmentIcon", shoppertainmentIcon)
        editor.putString("ShoppertainmentIconFocus", shoppertainmentIconFocus)
        editor.putBoolean("IsEnableShoppertainment", isEnableShoppertainment)

        // Drops null and empty names before storing; the helper turns the list into a set and
        // writes it through its own editor.
        saveConfigBlackListPackageName(blackListPackageName.filterNotNull().filter { it.isNotEmpty()})

        editor.putBoolean("ConfigDrmEnableFetchLic", configEnableDRMFetchLicense == "1")
        editor.putBoolean("ConfigDrmEnableHealthCheckMulticast", configEnableHealthCheckMulticast == "1")
        editor.putBoolean("ConfigDrmEnableHealthCheckOtt", configEnableHealthCheckOTT == "1")
        // apply hands the batch to the framework and returns at once; readers in this process see
        // the new values immediately, and the write to disk happens later.
        editor.apply()
    }

    /*............................................. save.................................................*/
    fun saveUserId(id: String) {
        // Writes under the platform's user id key with a synchronous commit.
        getSharedPreferences().edit(commit = true) {
            putString(getUserId(), id)
        }
    }

    fun saveNotificationUnread(value: Boolean) {
        getSharedPreferences().edit { putBoolean("HasNotificationUnRead", value) }
    }

    fun saveNewNotificationGoogle(value: Boolean) {
        getSharedPreferences().edit { putBoolean("HasNewNotificationGoogle", value) }
    }

    fun saveOpenLiveTVWhenLaunchBox(value: Boolean) {
        getSharedPreferences().edit { putBoolean("OpenLiveTVWhenLaunchBox", value) }
    }

    fun saveUserName(name: String) {
        getSharedPreferences().edit { putString("UserName", name) }
    }

    fun saveEnableDebugView(value: Boolean) {
        // The revision is checked at save time too, so with no stored revision the flag is saved
        // as false whatever value is passed.
        getSharedPreferences().edit { putBoolean("EnableDebugView", !getRevision().isNullOrEmpty() && value) }
    }

    fun saveDeviceModel(name: String) {
        getSharedPreferences().edit { putString("DeviceName", name) }
    }

    fun saveMacAddress(value: String) {
        getSharedPreferences().edit { putString("MacAddress", value) }
    }

    fun saveMacEthernet(mac: String) {
        getSharedPreferences().edit { putString("MacOfEthernet", mac) }
    }

    fun saveUserLogin(value: Boolean) {
        // A synchronous commit under the platform's login key, which userLogin() also reads.
        getSharedPreferences().edit(commit = true) {
            putBoolean(isUserLogin(), value)
        }
    }

    fun saveDeviceWidth(value: String) {
        getSharedPreferences().edit { putString("DeviceWidth", value) }
    }

    fun saveDeviceHeight(value: String) {
        getSharedPreferences().edit { putString("DeviceHeight", value) }
    }

    fun saveExternalToken(value: String) {
        getSharedPreferences().edit { putString("ExternalToken", value) }
    }

    fun saveSupport4K(value: String) {
        getSharedPreferences().edit { putString("HasSupport4K", value) }
    }

    fun saveSupport2K(value: String) {
        getSharedPreferences().edit { putString("HasSupport2K", value) }
    }

    fun saveSupportFullHd(value: String) {
        getSharedPreferences().edit { putString("HasSupportFullHd", value) }
    }

    fun saveSupportDrm(value: String) {
        getSharedPreferences().edit { putString("HasSupportDrm", value) }
    }

    fun saveContentIdFilterNotification(value: String) {
        getSharedPreferences().edit { putString("ContentIdFilterNotification", value) }
    }

    fun saveGoogleAdsId(id: String) {
        getSharedPreferences().edit { putString("GoogleAdsId", id) }
    }

    fun saveDrmSecurityLevel(value: String) {
        getSharedPreferences().edit { putString("DrmSecurityLevel", value) }
    }

    fun saveDrmId(id: String) {
        getSharedPreferences().edit { putString("DeviceDrmId", id) }
    }

    fun saveSerialNumber(id: String) {
        getSharedPreferences().edit { putString("SerialNumber", id) }
    }

    fun saveLastEventTriggerShow(value: String) {
        getSharedPreferences().edit { putString("EventTriggerLastItemShown", value) }
    }

    fun saveUserContractSessionType(value: String) {
        getSharedPreferences().edit { putString("UserContractSessionType", value) }
    }

    fun saveFirmware(value: String) {
        getSharedPreferences().edit { putString("FirmwareVersion", value) }
    }

    fun saveConfigBackgroundLabelLive(value: String) {
        getSharedPreferences().edit { putString("ConfigBackgroundLabelLive", value) }
    }

    fun saveConfigBackgroundTimeEvent(value: String) {
        getSharedPreferences().edit { putString("ConfigBackgroundLabelTimeEvent", value) }
    }

    fun saveExpiredTimeFetchLicenseOpenApp(expiredTime: Long) {
        // Both fetch-license expiries are committed synchronously.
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
        // commit = false is the KTX edit's default, so this is an apply like the other one-line
        // setters.
        getSharedPreferences().edit(commit = false) {
            putLong("HistoryEndTimeEventChannel", expiredTime)
        }
    }

    fun saveSportInteractiveIsShowedRemind(value: Boolean) {
        getSharedPreferences().edit { putBoolean("SportInteractiveIsShowedRemind", value) }
    }

    fun saveSettingEnableFastChangeChange(enable: Boolean) {
        getSharedPreferences().edit { putBoolean("SettingEnableFastChannelChange", enable) }
    }

    fun saveSettingSuperVisionOfChildren(enable: Boolean) {
        getSharedPreferences().edit { putBoolean("SettingSupervisionOfChildren", enable) }
    }

    fun saveSettingSuperVisionOfChildrenAppLock(enable: Boolean) {
        getSharedPreferences().edit { putBoolean("SettingSupervisionOfChildrenAppLock", enable) }
    }

    fun saveSettingSuperVisionOfChildrenCategoryLock(enable: Boolean) {
        getSharedPreferences().edit { putBoolean("SettingSupervisionOfChildrenCategoryLock", enable) }
    }

    fun saveNoAdsShowedTime(noAdsShowedTime: Long) {
        // Both no-ads values are committed synchronously.
        getSharedPreferences().edit(commit = true) {
            putLong("NoAdsShowedTime", noAdsShowedTime)
        }
    }

    fun saveNoAdsShowedCount(noAdsShowedTime: Int) {
        getSharedPreferences().edit(commit = true) {
            putInt("NoAdsShowedCount", noAdsShowedTime)
        }
    }

    fun savePaymentOnlinePackageIdCurrent(value: String) {
        getSharedPreferences().edit { putString("PaymentOnlinePackageIdCurrent", value) }
    }

    fun savePaymentOnlineRoomPath(value: String) {
        getSharedPreferences().edit { putString("PaymentOnlineRoomPath", value) }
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
        // All the message texts go in one editor finished by apply; the config* message getters
        // read them back.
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
        // Turning the list into a set merges duplicates and drops the order;
        // configBlackListPackageName returns it as a list again.
        getSharedPreferences().edit {
            putStringSet("ConfigBlackListPackageName", value.toSet())
        }
    }

    fun saveUserAllowPin(pin: String) {
        getSharedPreferences().edit { putString("UserAllowPin", pin) }
    }

    fun savePingMskyTokenSession(session: String) {
        getSharedPreferences().edit { putString("PingMskyTokenSession", session) }
    }

    fun saveSubContract(value: String) {
        getSharedPreferences().edit { putString("SubContract", value) }
    }

    fun saveUserPhone(phone: String) {
        // Committed under the platform's phone key; saveUserPhoneMask saves the masked form
        // separately.
        getSharedPreferences().edit(commit = true) {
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
            putStringSet("UserGroupForFilterLabel", value.toSet())
        }
    }

    fun saveSerialNumberBox(value: String) {
        getSharedPreferences().edit { putString("SerialNumberBox", value) }
    }

    fun saveUserProfile(
        values: HashMap<String, Any>) {
        // Writes each map entry under its own key name in one commit. Only String and Long values
        // are stored; an Int, a Boolean or any other type is skipped without error, so callers
        // must convert first. The keys come from the caller, so they must match the constants the
        // profile getters read.
        getSharedPreferences().edit(commit = true) {
            val entrySet = values.entries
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
        getSharedPreferences().edit { putString("UserPhoneMask", phone) }
    }

    fun saveFshareToken(token: String) {
        getSharedPreferences().edit { putString("FATSK", token) }
    }

    fun saveFshareSession(session: String) {
        getSharedPreferences().edit { putString("FSSSK", session) }
    }

    fun saveFshareLogin(isFshareLogin: Boolean) {
        getSharedPreferences().edit { putBoolean("FILSK", isFshareLogin) }
    }

    fun saveTrackingUtmValue(
        utmValue: String,
        utmSession: String,
        utmInApp: String,
        timeToBeginSession: Long) {
        // Committed synchronously through KEY_UTM_* aliases, which equal the literals the
        // getTracking* readers use.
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
        getSharedPreferences().edit(commit = true) {
            // The ITM counterpart; the expiry setting is not part of this write.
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
        getSharedPreferences().edit { putBoolean("NeedToReloadHome", needToReloadHome) }
    }

    /* ...................LOGIN INPUT PHONE................... */
    fun saveLoginQueueSession(value: Boolean) {
        getSharedPreferences().edit { putBoolean(KEY_LOGIN_QUEUE_SESSION, value) }
    }

    fun saveLoginQueueValidUserVerifyToken(value: String) {
        getSharedPreferences().edit { putString(KEY_LOGIN_QUEUE_VALID_USER_VERIFY_TOKEN, value) }
    }

    fun saveLoginQueueUserPhone(value: String) {
        getSharedPreferences().edit { putString(KEY_LOGIN_QUEUE_USER_PHONE, value) }
    }

    fun saveLoginQueueRequireVerifyOtpData(title: String, message: String) {
        // Title and message are stored in the same commit.
        getSharedPreferences().edit(commit = true) {
            putString(KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_MESSAGE, message)
            putString(KEY_LOGIN_QUEUE_REQUIRE_VERIFY_OTP_TITLE, title)
        }
    }

    fun saveLoginQueueInputPhoneData(inQueueMessage: String, message: String) {
        getSharedPreferences().edit(commit = true) {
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
        // All nine MQTT connection values go in one apply. The configMqttConfig* readers use
        // literal keys equal to these aliases, and the retry intervals here are separate from
        // ConfigMin/MaxRetryIntervalMqtt.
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
     * Exposes the same platform file, so callers can read or write keys that this class has no
     * accessor for.
     */
    fun sharedPreferences() = sharedPreferences

    /**
     * Written through the private ENABLE_CAST_PAIRING alias; enableCastPairing reads the same
     * string.
     */
    fun setEnableCastPairing(value: Boolean) = sharedPreferences.edit { putBoolean(ENABLE_CAST_PAIRING, value) }

    //region User
    fun userLogin() = sharedPreferences.getBoolean(isUserLogin(), false)

    /**
     * The key here is the platform's login key (isUserLoginKey), not the constant itself. Any
     * code that writes the login flag must use the same key, or userLogin() keeps reading false.
     */
    private fun isUserLogin() = isUserLoginKey

    /**
     * The name key is the same on every platform, unlike the id and phone keys.
     */
    fun userName() = sharedPreferences.getString(USER_NAME, "") ?: ""

    /**
     * Reads under the platform's id key, resolved through getUserId().
     */
    fun userId() = sharedPreferences.getString(getUserId(), "") ?: ""

    /**
     * userId() reads under the platform's user id key (userIdKey), not under the raw constant.
     * Writers must use the same key for the value to be found.
     */
    private fun getUserId() = userIdKey

    fun userPhone() = sharedPreferences.getString(getUserPhone(), "") ?: ""

    /**
     * userPhone() reads under the platform's phone key (userPhoneKey). USER_PHONE_MASK is read
     * under its raw constant, so the two keys are built differently.
     */
    private fun getUserPhone() = userPhoneKey

    fun userPhoneMask() = sharedPreferences.getString(USER_PHONE_MASK, "") ?: ""

    fun userProfileId() = sharedPreferences.getString(USER_PROFILE_ID, "") ?: ""

    fun userProfileName() = sharedPreferences.getString(USER_PROFILE_NAME, "") ?: ""

    /**
     * commitUserSender sets this and rollbackUserReceiver clears it to empty.
     */
    fun userCastSubContract() = sharedPreferences.getString(USER_CAST_SUB_CONTRACT, "")
        ?: ""

    fun userProfileAvatarId() = sharedPreferences.getString(USER_PROFILE_AVATAR_ID, "") ?: ""

    fun userProfileAvatarUrl() = sharedPreferences.getString(USER_PROFILE_AVATAR_URL, "") ?: ""

    fun userProfileIsRoot() = sharedPreferences.getString(USER_PROFILE_IS_ROOT, "") ?: ""

    fun userProfileType() = sharedPreferences.getString(USER_PROFILE_TYPE, "") ?: ""

    fun userProfilePinType() = sharedPreferences.getString(USER_PROFILE_PIN_TYPE, "") ?: ""

    fun userAllowPin() = sharedPreferences.getString(USER_ALLOW_PIN, "") ?: ""

    /**
     * 0 after clearUserProfile or before any profile has been saved.
     */
    fun userProfileSession() = sharedPreferences.getLong(USER_PROFILE_SESSION, 0)

    /**
     * backupUserReceiver copies this into BackupUserSession, and rollbackUserReceiver restores it
     * from there.
     */
    fun userSession() = sharedPreferences.getLong(USER_SESSION, 0)

    fun saveVersionCode(value: String) = sharedPreferences.edit { putString(APP_VERSION_CODE, value) }

    fun saveVersionName(value: String) = sharedPreferences.edit { putString(APP_VERSION_NAME, value) }

    /**
     * Committed synchronously; commitUserSender also sets this key.
     */
    fun saveUserSession(userSession: Long) = sharedPreferences.edit(commit = true) {
        putLong(USER_SESSION, userSession)
    }

    /**
     * "Free" both for a missing key and for a null result.
     */
    fun userTypeAds() = sharedPreferences.getString(USER_TYPE_ADS, "Free") ?: "Free"

    fun saveUserTypeAds(type: String) = sharedPreferences.edit { putString(USER_TYPE_ADS, type) }

    fun userContractSessionType() = sharedPreferences.getString(USER_CONTRACT_SESSION_TYPE, "")
        ?: ""

    fun userProfileInformation() = sharedPreferences.getString(USER_PROFILE_INFORMATION, "") ?: ""

    fun saveUserProfileInformation(userProfileInformation: String) = sharedPreferences.edit { putString(USER_PROFILE_INFORMATION, userProfileInformation) }

    /**
     * edit(true) commits; the VOD audio name and mime type are stored together under the private
     * USER_AUDIO_* aliases.
     */
    fun updateUserSettingAudioVod(value: String, mimeType: String) = sharedPreferences.edit(true) {
        putString(USER_AUDIO_NAME, value)
        putString(USER_AUDIO_MIME_TYPE, mimeType)
    }

    /**
     * The live counterpart, also in one commit.
     */
    fun updateUserSettingAudioLive(value: String, mimeType: String) = sharedPreferences.edit(true) {
        putString(USER_AUDIO_NAME_LIVE, value)
        putString(USER_AUDIO_MIME_TYPE_LIVE, mimeType)
    }

    /**
     * Committed; userSettingPlaylistRepeatType reads it back with a default of 0.
     */
    fun updateUserSettingPlaylistRepeatType(repeatType: Int) = sharedPreferences.edit(true) {
        putInt(USER_SETTING_PLAYLIST_REPEAT_TYPE, repeatType)
    }

    fun userSettingPlaylistRepeatType() = sharedPreferences.getInt(USER_SETTING_PLAYLIST_REPEAT_TYPE, 0)

    fun updateUserSettingPlaylistShuffleMode(shuffleModeEnable: Boolean) = sharedPreferences.edit { putBoolean(USER_SETTING_PLAYLIST_SHUFFLE_MODE, shuffleModeEnable) }

    fun updateUserSettingSubtitle(value: String) = sharedPreferences.edit { putString(USER_SUBTITLE_NAME, value) }

    /**
     * Default true, so a missing entry reads as a first install.
     */
    fun isFirstTimeInstall() = sharedPreferences.getBoolean(INSTALL_FIRST_TIME, true)

    fun serialNumber(): String = sharedPreferences.getString(SERIAL_NUMBER, "") ?: ""

    fun serialNumberBox(): String = sharedPreferences.getString(SERIAL_NUMBER_BOX, "") ?: ""

    fun isBootBox(): Boolean = sharedPreferences.getBoolean(IS_BOOT_BOX, false)

    fun updateIsBootBox(value: Boolean) = sharedPreferences.edit { putBoolean(IS_BOOT_BOX, value) }

    /**
     * -1 means no boot time has been recorded.
     */
    fun timeBootBoxComplete(): Long = sharedPreferences.getLong(TIME_BOOT_BOX_COMPLETE, -1)

    /**
     * Same entry as canCheckWelcomeAds.
     */
    fun canCheckWelcomeAdsBootBox(): Boolean =
        sharedPreferences.getBoolean(CAN_CHECK_WELCOME_ADS_BOOT_BOX, false)

    fun updateCheckWelcomeAds(value: Boolean) =
        sharedPreferences.edit { putBoolean(CAN_CHECK_WELCOME_ADS_BOOT_BOX, value) }

    fun isFirstTimeResetBox() = sharedPreferences.getBoolean(IS_FIRST_TIME_RESET_BOX, true)

    /**
     * Writes the flag that both isFirstTimeResetBox and isFistTimeResetBox read.
     */
    fun updateIsFistTimeResetBox(value: Boolean) = sharedPreferences.edit { putBoolean(IS_FIRST_TIME_RESET_BOX, value) }

    fun shouldRefreshListApp() = sharedPreferences.getBoolean(SHOULD_REFRESH_LIST_APP, false)

    fun updateShouldRefreshListApp(value: Boolean) =
        sharedPreferences.edit { putBoolean(SHOULD_REFRESH_LIST_APP, value) }

    fun subContract(): String = sharedPreferences.getString(SUB_CONTRACT, "") ?: ""

    /**
     * Same key as getRevision, with null turned into empty text.
     */
    fun hasRevision(): String = sharedPreferences.getString(HAS_REVISION, "") ?: ""

    /**
     * enableDebugView and saveEnableDebugView both require a non-empty revision here.
     */
    fun updateRevision(value: String) = sharedPreferences.edit { putString(HAS_REVISION, value) }

    fun isProcessEventTriggerInteractRunning() =
        sharedPreferences.getBoolean(PROCESS_EVENT_TRIGGER_INTERACT_RUNNING, false)

    fun updateProcessEventTriggerInteract(value: Boolean) =
        sharedPreferences.edit { putBoolean(PROCESS_EVENT_TRIGGER_INTERACT_RUNNING, value) }

//endregion


//region Config
    fun timeExpiredItmSession() = sharedPreferences.getString(TRACKING_TIME_EXPIRE, "259200") ?: "259200" //default = 3 days, store as seconds

    /**
     * saveConfig stores the four firmware-install titles, and these readers return them with an
     * empty default.
     */
    fun titleUpgradeFirmwareInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_INFOR, "") ?: ""

    fun titleUpgradeFirmwareModelInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_MODEL_INFOR, "") ?: ""

    fun titleUpgradeFirmwareMacInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_MAC_INFOR, "") ?: ""

    fun titleUpgradeFirmwareAppInformation() = sharedPreferences.getString(CONFIG_TITLE_INSTALL_FW_APP_INFOR, "") ?: ""

    /**
     * The default is the same literal as CHANNELS_GROUP_TWO_GROUP_SORT_BY_CHANNEL_NUMBER, so a
     * fresh install reports that grouping.
     */
    fun typeOfChannelsGroup() = sharedPreferences.getString(CHANNELS_GROUP_BY_TYPE,"Sắp xếp theo số thứ tự kênh")

    fun setTypeOfChannelGroup(value : String) = sharedPreferences.edit { putString(CHANNELS_GROUP_BY_TYPE, value) }

    fun setTrackingNetworkType(value : String) = sharedPreferences.edit { putString(TRACKING_NETWORK_TYPE, value) }

    fun trackingNetworkType() = sharedPreferences.getString(TRACKING_NETWORK_TYPE,"")

    /**
     * Default 0; saveConfig and saveTimeForceRebootBox write it.
     */
    fun timeForceRebootBox() = sharedPreferences.getLong(FORCE_REBOOT, 0)

    fun timeRemainUploadLogRemote() = sharedPreferences.getInt(TIMES_REMAIN_UPLOAD_LOG_REMOTE, 1)

    /**
     * Reads the current count and stores it plus 1 in one commit, so 1 becomes 2. A missing key
     * counts as 1, so the first call stores 2.
     */
    fun updateTimeRemainUploadLogRemote() = sharedPreferences.edit(true) {
        putInt(TIMES_REMAIN_UPLOAD_LOG_REMOTE, timeRemainUploadLogRemote() + 1)
    }

    fun timeToByPassShowInstallFirmware() = sharedPreferences.getInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, 1)

    /**
     * The same read-plus-one pattern: a missing key reads 1 and the first call stores 2;
     * resetTimeToByPassShowInstallFirmware sets it back to 1.
     */
    fun updateTimeToByPassShowInstallFirmware() = sharedPreferences.edit(true) {
        putInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, timeToByPassShowInstallFirmware() + 1)
    }

    fun shouldRefreshUserProfileThumb() = sharedPreferences.getBoolean(REFRESH_USER_PROFILE_THUMB, false)

    fun setRefreshUserProfileThumb(value: Boolean) = sharedPreferences.edit { putBoolean(REFRESH_USER_PROFILE_THUMB, value) }

    fun iptvMode() = sharedPreferences.getBoolean(IPTV_MODE, false)

    fun setIptvMode(value: Boolean) = sharedPreferences.edit { putBoolean(IPTV_MODE, value) }

    /**
     * Stores the millisecond time that hasShowLoginFirstTime compares by calendar day; committed.
     */
    fun updateShowLoginFirstTime(value: Long) = sharedPreferences.edit(true) {
        putLong(TIME_SHOW_LOGIN_FIRST_TIME, value)
    }

    fun updateTimeOutGetMarketingPlanBox(value: Long) = sharedPreferences.edit(true) {
        // The deadline is now in seconds plus value, or plus 3600 when value is 0 or negative.
        // Example: with now at 1,000,000, value 600 stores 1,000,600 and value 0 stores 1,003,600.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        putLong(TIME_OUT_GET_MARKETING_PLAN, if (value > 0) now + value else now + 3600)
    }

    fun updateTimeOutGetMarketingPlanTV(value: Long) = sharedPreferences.edit(true) {
        // Same deadline rule, for the TV key.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        putLong(TIME_OUT_GET_MARKETING_PLAN_TV, if (value > 0) now + value else now + 3600)
    }

    fun updateUserSelectedMulticast() = sharedPreferences.edit { putBoolean(UPDATE_ENABLE_MULTICAST, true) }

    fun updateUserSelectedBitrate() = sharedPreferences.edit { putBoolean(UPDATE_ENABLE_BITRATE, true) }

    fun updateNotificationDownloadFirmware(value: Boolean) = sharedPreferences.edit { putBoolean(SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE, value) }

    /**
     * Default false; updateNotificationDownloadFirmware writes it.
     */
    fun showNotificationDownloadFirmware() = sharedPreferences.getBoolean(SHOW_NOTIFICATION_DOWNLOAD_FIRMWARE, false)

    fun settingSuperVisionOfChildren() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN, false)

    fun settingSuperVisionOfChildrenAppLock() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN_APP_LOCK, false)

    fun settingSuperVisionOfChildrenCategoryLock() = sharedPreferences.getBoolean(SETTING_SUPERVISION_OF_CHILDREN_CATEGORY_LOCK, false)

    /**
     * Reads through SETTING_ENABLE_FAST_CHANNEL_CHANNEL, the same string that
     * saveSettingEnableFastChangeChange writes.
     */
    fun settingEnableFastChangeChange() = sharedPreferences.getBoolean(SETTING_ENABLE_FAST_CHANNEL_CHANNEL, false)

    /**
     * Writes the flag that isShowMarketingPlan reads.
     */
    fun updateShowMarkingPlan(value: Boolean) = sharedPreferences.edit { putBoolean(MARKETING_PLAN_HAVE_SHOW, value) }

    fun updateShowTipsGuideFirstTime(value: Boolean) = sharedPreferences.edit { putBoolean(SHOW_TIPS_GUIDE_FIRST_TIME, value) }

    fun saveTypeMarketingPlanTV(value: String) = sharedPreferences.edit { putString(TYPE_MARKETING_PLAN_TV, value) }

    fun typeMarketingPlanTV() = sharedPreferences.getString(TYPE_MARKETING_PLAN_TV, "") ?: ""

    /**
     * Same key and default as timeToByPassShowInstallFirmware.
     */
    fun repeatShowInstallFirmware() = sharedPreferences.getInt(TIMES_TO_BE_SHOW_INSTALL_FIRMWARE, 1)

    /**
     * Writes the same entry as saveTypeMarketingPlanTV.
     */
    fun updateTypeMarkingPlanTV(value: String) = sharedPreferences.edit { putString(TYPE_MARKETING_PLAN_TV, value) }

//endregion

//region  Shoppertainment
fun shoppertainmentTimeCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TIME_COUNT_DOWN,"")

/**
 * These shoppertainment readers return String? with an empty default and do not turn null into
 * empty.
 */
fun shoppertainmentTextCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TEXT_COUNT_DOWN,"")

fun shoppertainmentTextAfterCountdown() = sharedPreferences.getString(SHOPPERTAINMENT_TEXT_AFTER_COUNT_DOWN,"")

fun shoppertainmentQrTitle() = sharedPreferences.getString(SHOPPERTAINMENT_QR_TITLE,"")

fun shoppertainmentQrDes() = sharedPreferences.getString(SHOPPERTAINMENT_QR_DES,"")

fun shoppertainmentQrButtonText() = sharedPreferences.getString(SHOPPERTAINMENT_QR_BUTTON_TITLE,"")

fun shoppertainmentIcon() = sharedPreferences.getString(SHOPPERTAINMENT_ICON,"")

fun shoppertainmentFocus() = sharedPreferences.getString(SHOPPERTAINMENT_ICON_FOCUS,"")

/**
 * Commits the eight text and icon entries together; the enable flag IsEnableShoppertainment stays
 * as it was.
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
fun updateMqttEnableConfig(enableMqtt: Boolean)     = sharedPreferences.edit { putBoolean(CONFIG_ENABLE_MQTT, enableMqtt) }

    /**
     * One commit for the retry flag, both intervals and the random spread, under the Config*Mqtt
     * keys that saveConfig also writes.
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
     * Commits the mode 2 and mode 3 waiting times and enable flags; their max-retry entries keep
     * their previous values.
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
     * Writes the enable flag, the retry settings and the mode options in a single commit; like
     * updateMqttOptionsConfig, it leaves the mode max-retry entries alone.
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
     * Writes with apply under the same id key; showWarningChangePassToPassManagement reads it back
     * with a default of true, so each user gets the warning until this stores false.
     */
    fun setShowWarningChangePassToPassManagement(userId: String, value: Boolean) = sharedPreferences.edit { putBoolean(userId, value) }

//endregion

//region Temp class
    data class NotificationLocal(val logo: String = "", val title: String = "", val des: String = "", val type: String = "")
}
