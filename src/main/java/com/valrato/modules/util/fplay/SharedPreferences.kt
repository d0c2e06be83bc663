package com.valrato.modules.util.fplay

/**
 * Each constant's string value is the stored name of its entry; the Kotlin constant name is not
 * stored. Renaming a constant is harmless, but changing a value means entries already written
 * under the old string are no longer found.
 */
object SharedPreferences {
    const val CONFIG_REVISION = "ConfigRevision"
    const val CIPHER_MAC_ADDRESS = "CipherMacAddress"
    const val ANDROID_DEVICE_ID = "AndroidDeviceId"
    /**
     * The constant is ADS_ID but the stored name is "GoogleAdsId".
     */
    const val ADS_ID = "GoogleAdsId"
    const val APP_VERSION_NAME = "AppVersionName"
    const val APP_VERSION_CODE = "AppVersionCode"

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

    const val CAN_CHECK_WELCOME_ADS = "CanCheckWelcomeAds"

    const val CONFIG_NOTIFICATION_BOX_TYPE = "ConfigNotificationBoxType"
    const val CONFIG_SEARCH_BOX_TYPE = "ConfigSearchBoxType"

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
    /**
     * The value reads "ByPackage", matching this constant's own name. It is a separate key from
     * the "BuyPackage" ones above.
     */
    const val CONFIG_MSG_END_PREVIEW_BY_PACKAGE = "ConfigMsgEndPreviewByPackage"
    const val CONFIG_BACKGROUND_SIGN_IN = "ConfigBackgroundSignIn"

    const val CONFIG_ICON_AGE_13 = "ConfigIconAge13"
    const val CONFIG_ICON_AGE_16 = "ConfigIconAge16"
    const val CONFIG_ICON_AGE_18 = "ConfigIconAge18"

    const val CONFIG_ICON_TIME_LARGE = "ConfigIconTimeLarge"
    const val CONFIG_ICON_TIME_MEDIUM = "ConfigIconTimeMedium"
    const val CONFIG_ICON_TIME_SMALL = "ConfigIconTimeSmall"
    const val CONFIG_ICON_NEW = "ConfigIconNew"
    const val CONFIG_ICON_LIVE = "ConfigIconLive"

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
     * A default value, not a key name, kept beside the key it goes with. It is a Long literal, so
     * it is read back as a Long rather than an Int.
     */
    const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_LIVE_TV_VALUE_DEFAULT = 3L

    //VOD Time autoplay highlight
    const val CONFIG_TIME_AUTOPLAY_HIGHLIGHT_VOD = "ConfigTimeAutoplayHighlightVod"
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
    const val AUDIO_AC3_DECODER_SUPPORT = "AudioAc3DecoderSupport"
    const val AUDIO_AC4_DECODER_SUPPORT = "AudioAc4DecoderSupport"
    const val AUDIO_EAC3_DECODER_SUPPORT = "AudioEac3DecoderSupport"
    const val AUDIO_FLAC_DECODER_SUPPORT = "AudioFlacDecoderSupport"
    const val CONFIG_PREFER_SURROUND_AUDIO = "ConfigPreferSurroundAudio"

    const val CONFIG_EMAIL_SUPPORT = "ConfigEmailSupport"

    const val BITRATE_VOD = "BitrateVod"
    const val BITRATE_LIVE = "BitrateLive"

    const val CONFIG_NEW_DIR_FIRMWARE = "ConfigNewDirFirmware"

    /**
     * The word order in the value differs from the constant name ("MinRetryIntervalMqtt"). Copy
     * the string exactly rather than rebuilding it from the name.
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
     * Modes 2 and 3 each use the same three settings under their own keys. A setting added for one
     * mode has no counterpart in the other unless a matching key is added.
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
    const val CONFIG_AMOUNT_ITEMS_PER_PAGE = "ConfigAmountItemsPerPage"

    const val CONFIG_ENABLE_P2P_DRARIBEX = "ConfigEnableP2pQuanteec"
    const val CONFIG_DRM_ENABLE_HEALTH_CHECK_OTT =
        "ConfigDrmEnableHealthCheckOtt"
    const val CONFIG_DRM_ENABLE_HEALTH_CHECK_MULTICAST =
        "ConfigDrmEnableHealthCheckMulticast"
    const val CONFIG_DRM_ENABLE_FETCH_LIC = "ConfigDrmEnableFetchLic"

    const val CONFIG_IS_SETUP_CHANNEL = "ConfigIsSetupChannel"
    const val CONFIG_PLATFORM_GROUP = "ConfigPlatformGroup"

    /**
     * These six values repeat the constant name in upper snake case rather than the PascalCase
     * used elsewhere. Because the stored name is the string itself, it must keep this exact
     * spelling even if the constant is renamed.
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
     * Unlike the keys around them, these two are Vietnamese phrases rather than PascalCase names.
     * Any exact-text comparison against them stops matching if the wording, spacing or diacritics
     * change.
     */
    const val CHANNELS_GROUP_MANY_GROUP = "Sắp xếp theo nhóm gói kênh"
    const val CHANNELS_GROUP_TWO_GROUP_SORT_BY_CHANNEL_NUMBER =
        "Sắp xếp theo số thứ tự kênh"
    /**
     * The stored names end in "New" while the constant names do not. Entries kept under the
     * strings without that suffix are not read through these constants.
     */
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
     * Each codec here appears under four keys: server or local, each with and without DRM. The
     * keys cover AV1, H265, H265 HDR, Dolby Vision and VP9. The values spell "BlackList" with a
     * capital L, while the constant names use BLACKLIST.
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
     * Only the local, non-DRM codec set has a cache lifetime key. The values write "Lifetime" as
     * one word, unlike the LIFE_TIME in the constant names.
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
     * The same five codecs as the blacklist keys, each with a single key that has no server/local
     * or DRM split.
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

    /**
     * The value repeats the constant name in upper snake case, like the navigation menu keys
     * above. Keep this exact spelling.
     */
    const val CONFIG_SHOW_CHANGE_PASS_TO_PASS_MANAGEMENT =
        "CONFIG_SHOW_CHANGE_PASS_TO_PASS_MANAGEMENT"
    const val CONFIG_BLACK_LIST_PACKAGE_NAME = "ConfigBlackListPackageName"

    const val CONFIG_TIME_EXPIRED_INSTRUCTION_SNACK_BAR =
        "ConfigTimeExpiredInstructionSnackBar"

    const val CONFIG_CLASSIFY_CONTENT_DURATION = "ConfigClassifyContentDuration"
    const val CONFIG_CLASSIFY_CONTENT_START_TIME = "ConfigClassifyContentStartTime"

}
