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
import parser.NumberParser
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import java.util.concurrent.TimeUnit

/**
 * This class wraps one Android preferences file, chosen by platform. Every getter returns a
 * non-null value, and a missing string comes back as "" unless a different default is given.
 */
class SharedPreferences(
    private val context: Context,
    private val platform: Platform
) {
    /**
     * These strings are the names under which values are stored on the device. Some differ from
     * their constant names, such as "FullScreenDelay" and "ConfigMessageProfileWasDeleteMsg". The
     * stored string must stay exactly as it is for existing data to keep being read.
     */
    companion object {
        private const val APP_VERSION_CODE = "AppVersionCode"
        private const val APP_VERSION_NAME = "AppVersionName"

        private const val ADS_ID = "GoogleAdsId"

        private const val AUDIO_AAC_DECODER_SUPPORT = "AudioAacDecoderSupport"

        private const val AUDIO_AC3_DECODER_SUPPORT = "AudioAc3DecoderSupport"

        private const val AUDIO_AC4_DECODER_SUPPORT = "AudioAc4DecoderSupport"

        private const val AUDIO_EAC3_DECODER_SUPPORT = "AudioEac3DecoderSupport"

        private const val AUDIO_FLAC_DECODER_SUPPORT = "AudioFlacDecoderSupport"

        private const val CAN_CHECK_WELCOME_ADS = "CanCheckWelcomeAds"

        private const val CONFIG_AMOUNT_ITEMS_PER_PAGE = "ConfigAmountItemsPerPage"

        private const val CONFIG_BACKGROUND_SIGNIN = "ConfigBackgroundSignIn"

        private const val CONFIG_BLACK_LIST_PACKAGE_NAME = "ConfigBlackListPackageName"

        private const val CONFIG_DRM_ENABLE_FETCH_LIC = "ConfigDrmEnableFetchLic"

        private const val CONFIG_ENABLE_DRM_OFFLINE = "ConfigEnableDrmOffline"

        private const val CONFIG_DRM_ENABLE_HEALTH_CHECK_MULTICAST =
            "ConfigDrmEnableHealthCheckMulticast"

        private const val CONFIG_DRM_ENABLE_HEALTH_CHECK_OTT =
            "ConfigDrmEnableHealthCheckOtt"

        private const val CONFIG_MQTT_CONFIG_ACCESS_TOKEN = "MqttConfigAccessToken"

        private const val CONFIG_MQTT_CONFIG_AUTOMATIC_RECONNECT = "MqttConfigAutomaticReconnect"

        private const val CONFIG_ENABLE_INTEGRITY = "ConfigEnableIntegrity"

        private const val CONFIG_ENABLE_MQTT = "ConfigEnableMqtt"

        private const val CONFIG_ENABLE_P2P_DRARIBEX = "ConfigEnableP2pQuanteec"

        private const val CONFIG_ENABLE_RETRY_MQTT = "ConfigEnableRetryMqtt"

        private const val CONFIG_MAX_RETRY_INTERVAL_MQTT = "ConfigMaxRetryIntervalMqtt"

        private const val CONFIG_MIN_RETRY_INTERVAL_MQTT = "ConfigMinRetryIntervalMqtt"

        private const val CONNECT_MQTT_EMERGENCY_RANDOM_DELAY = "ConfigConnectMqttEmergencyRandomDelay"

        private const val CONFIG_ENABLE_REMOTE_LOG = "ConfigEnableRemoteLog"

        private const val CONFIG_EMAIL_SUPPORT = "ConfigEmailSupport"

        private const val CONFIG_FEATURE_NOT_SUPPORTED_MSG = "ConfigFeatureNotSupportedMsg"

        private const val CONFIG_FEATURE_NOT_SUPPORTED_TITLE = "ConfigFeatureNotSupportedTitle"

        private const val CONFIG_ICON_AGE13 = "ConfigIconAge13"

        private const val CONFIG_ICON_AGE16 = "ConfigIconAge16"

        private const val CONFIG_ICON_AGE18 = "ConfigIconAge18"

        private const val CONFIG_ICON_LIVE = "ConfigIconLive"

        private const val CONFIG_ICON_NEW = "ConfigIconNew"

        private const val CONFIG_ICON_TIME_LARGE = "ConfigIconTimeLarge"

        private const val CONFIG_ICON_TIME_MEDIUM = "ConfigIconTimeMedium"

        private const val CONFIG_ICON_TIME_SMALL = "ConfigIconTimeSmall"

        private const val CONFIG_IMAGE_SHOW_ALL_HORIZONTAL = "ConfigImageShowAllHorizontal"

        private const val CONFIG_IMAGE_SHOW_ALL_HORIZONTAL_MEDIUM =
            "ConfigImageShowAllHorizontalMedium"

        private const val CONFIG_IMAGE_SHOW_ALL_SQUARE = "ConfigImageShowAllSquare"

        private const val CONFIG_IMAGE_SHOW_ALL_VERTICAL = "ConfigImageShowAllVertical"

        private const val CONFIG_IMAGE_SHOW_ALL_VERTICAL_MEDIUM =
            "ConfigImageShowAllVerticalMedium"

        private const val CONFIG_IMAGE_END_EVENT = "ConfigImageEndEvent"

        private const val CONFIG_IS_SETUP_CHANNEL = "ConfigIsSetupChannel"

        private const val CONFIG_LABEL_EVENT = "ConfigLabelEvent"

        private const val CONFIG_TEXT_LOGIN_CLOSE = "ConfigTextLoginClose"

        private const val CONFIG_TEXT_LOGIN_CONFIRM = "ConfigTextLoginConfirm"

        private const val CONFIG_LOGO = "ConfigLogo"

        private const val CONFIG_MESSAGE_UPDATE = "ConfigMessageUpdate"

        private const val CONFIG_MESSAGE_LOGIN = "ConfigMessageLogin"

        private const val CONFIG_MESSAGE_LOGOUT = "ConfigMessageLogout"

        private const val CONFIG_TEXT_LOGOUT_CANCEL = "ConfigTextLogoutCancel"

        private const val CONFIG_TEXT_LOGOUT_CONFIRM = "ConfigTextLogoutConfirm"

        private const val CONFIG_MESSAGE_BUY_PACKAGE = "ConfigMessageBuyPackage"

        private const val CONFIG_MESSAGE_BUY_PACKAGE_FOR_CHANNEL = "ConfigMessageBuyPackageForChannel"

        private const val CONFIG_MESSAGE_CONTACT_HOTLINE = "ConfigMessageContactHotline"

        private const val CONFIG_MESSAGE_END_EVENT = "ConfigMessageEndEvent"

        private const val CONFIG_MESSAGE_NOT_PREVIEW_BUY_PACKAGE =
            "ConfigMessageNotPreviewBuyPackage"

        private const val CONFIG_MESSAGE_NOT_PREVIEW_RENT_MOVIE = "ConfigMessageNotPreviewRentMovie"

        private const val CONFIG_MESSAGE_PIN_CHAT = "ConfigMessagePinChat"

        private const val CONFIG_MESSAGE_PLAYER_ERROR = "ConfigMessagePlayerError"

        private const val CONFIG_MESSAGE_RENT_MOVIE = "ConfigMessageRentMovie"

        private const val CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_MSG = "ConfigMessageConfirmDeleteProfileMsg"

        private const val CONFIG_MESSAGE_CONFIRM_DELETE_PROFILE_TITLE = "ConfigMessageConfirmDeleteProfileTitle"

        private const val CONFIG_MESSAGE_PROFILE_WAS_DELETED_MSG = "ConfigMessageProfileWasDeleteMsg"

        private const val CONFIG_MESSAGE_PROFILE_WAS_DELETED_TITLE = "ConfigMessageProfileWasDeleteTitle"

        private const val CONFIG_CLASSIFY_CONTENT_DURATION = "ConfigClassifyContentDuration"

        private const val CONFIG_CLASSIFY_CONTENT_START = "ConfigClassifyContentStartTime"

        private const val CONFIG_MESSAGE_LIMIT_CCU_MSG = "ConfigMessageLimitCcuMsg"

        private const val CONFIG_MESSAGE_LIMIT_CCU_TITLE = "ConfigMessageLimitCcuTitle"

        private const val CONFIG_DETAIL_FULL_SCREEN_DELAY_MINUTE = "FullScreenDelay"

        private const val CONFIG_DETAIL_TRAILER_AUTO_PLAY_MINUTE = "TrailerAutoPlayMinute"

        private const val CONFIG_DETAIL_TRAILER_FULL_SCREEN_DELAY_MINUTE = "TrailerFullScreenDelay"
    }

    /**
     * The file name is fixed per platform on first access and then cached. The first matching
     * branch wins, so a platform that is both a UserInfoPlatform and one of the box types reads
     * "UserInfo". Changing a name, or moving a platform to another branch, points it at a
     * different file, and every value saved before then can no longer be read.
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
        // Because this runs inside the lazy block, the name is logged once, on first use.
        Logger.debug("SharedPreferences name $name")
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Tv is checked before Box, so a platform that matches both uses the Tv key names. Box
     * platforms store the same data under different keys, so a value written on one kind of
     * platform is not found under the other's key. Renaming a key leaves the values already stored
     * under the old name unreadable.
     */
    private val accessTokenKey by lazy {
        when (platform) {
            is Tv -> "AccessToken"
            is Box -> "ATSPK"
            else -> "AccessToken"
        }
    }

    private val accessTokenTypeKey by lazy {
        when (platform) {
            is Tv -> "AccessTokenType"
            is Box -> "ATTSPK"
            else -> "AccessTokenType"
        }
    }

    private val isUserLoginKey by lazy {
        when (platform) {
            is Tv -> "IsUserLogin"
            is Box -> "IS_USER_LOGIN_KEY"
            else -> "IsUserLogin"
        }
    }

    private val userIdKey by lazy {
        when (platform) {
            is Tv -> "UserId"
            is Box -> "USER_ID_KEY"
            else -> "UserId"
        }
    }

    private val userPhoneKey by lazy {
        when (platform) {
            is Tv -> "UserPhone"
            is Box -> "USER_PHONE"
            else -> "UserPhone"
        }
    }

    /**
     * Box platforms get "1" and all other platforms get "0".
     */
    private val defaultNumber by lazy {
        when (platform) {
            is Box -> "1"
            else -> "0"
        }
    }

    /**
     * All fields go through one editor, so they are stored together in a single commit. commit()
     * writes to disk before returning, which blocks the calling thread. Its boolean result is not
     * checked here.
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
        // A sign-in through this method always records false for "IsUserOfTvReceiver", whatever
        // was stored before.
        editor.putBoolean("IsUserOfTvReceiver", false)
        // By default the session is the current time in milliseconds since the epoch.
        editor.putLong("UserSession", session)
        // The login flag, id, phone and token keys follow the per-platform names. "UserName",
        // "UserSession" and the profile keys use the same name on every platform.
        editor.putBoolean(isUserLoginKey, isLogin)
        editor.putString(userIdKey, id)
        editor.putString("UserName", name)
        editor.putString(userPhoneKey, phone)
        editor.putString(accessTokenKey, token)
        editor.putString(accessTokenTypeKey, tokenType)
        editor.putString("UserProfileId", profileId)
        editor.putString("UserProfileType", profileType)
        editor.putString("UserCastSubContract", userCastSubContract)
        editor.commit()
    }

    /**
     * This holds a single Int and writes it with commit(), so the write happens before the method
     * returns.
     */
    private fun saveNotificationGoogle(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt("NotificationGoogle", value)
        editor.commit()
    }

    /**
     * The profile fields are overwritten with "" and 0 rather than removed. Getters that read
     * these keys therefore get "" back and not their own default. The user id, access token and
     * login flag are left as they are.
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

    fun accessToken(): String {
        return sharedPreferences.getString(accessTokenKey, "") ?: ""
    }

    fun accessTokenType(): String {
        // "Bearer" is returned only when the key is absent. A stored empty string is returned as
        // "".
        return sharedPreferences.getString(accessTokenTypeKey, "Bearer") ?: ""
    }

    fun adsId(): String {
        return sharedPreferences.getString(ADS_ID, "") ?: ""
    }

    fun androidId(): String {
        return sharedPreferences.getString("AndroidDeviceId", "") ?: ""
    }

    fun canCheckWelcomeAds(): Boolean {
        return sharedPreferences.getBoolean(CAN_CHECK_WELCOME_ADS, false)
    }

    fun adsUserProfileType(): String {
        // user profile type "2" is a kid profile
        return if (userProfileType() == "2") "kid" else "normal"
    }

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
     * This only acts when isUserOfTvReceiver() is true. Each field is read through its own getter,
     * so a missing field is saved as that getter's default. For example, the token type becomes
     * "Bearer" and the other strings become "". Everything, including the HasBackupUser flag, goes
     * into a single commit.
     */
    fun backupUserReceiver() {
        if (isUserOfTvReceiver()) {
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
            editor.commit()
        }
    }

    fun backupUserId(): String {
        return sharedPreferences.getString("BackupUserId", "") ?: ""
    }

    fun backupUserContract(): String {
        return sharedPreferences.getString("BackupUserContract", "") ?: ""
    }

    fun backupUserProfileId(): String {
        return sharedPreferences.getString("BackupUserProfileId", "") ?: ""
    }

    //region Config
    fun configImageShowAllVertical(): String {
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

    /**
     * When no value is stored, 20 items per page are used. The value must have been written with
     * putInt, because getInt throws ClassCastException for any other type.
     */
    fun configAmountItemPerPage(): Int {
        return sharedPreferences.getInt(CONFIG_AMOUNT_ITEMS_PER_PAGE, 20)
    }

    fun configIsSetupChannel(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_IS_SETUP_CHANNEL, false)
    }

    fun configEnableRemoteLog(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_REMOTE_LOG, false)
    }

    fun configEnableMqtt(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_MQTT, false)
    }

    fun configEnableP2pDraribex(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_P2P_DRARIBEX, false)
    }

    fun configMqttConfigAutomaticReconnect(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_MQTT_CONFIG_AUTOMATIC_RECONNECT, false)
    }

    fun configMqttConfigAccessToken(): String {
        return sharedPreferences.getString(CONFIG_MQTT_CONFIG_ACCESS_TOKEN, "") ?: ""
    }

    /**
     * This flag defaults to true when nothing is stored. The other feature flags here default to
     * false.
     */
    fun configEnableIntegrity(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_INTEGRITY, true)
    }

    fun configEnableRetryMqtt(): Boolean {
        return sharedPreferences.getBoolean(CONFIG_ENABLE_RETRY_MQTT, false)
    }

    /**
     * Both retry intervals read 0 when they have not been set.
     */
    fun configMaxRetryMqttInterval(): Int {
        return sharedPreferences.getInt(CONFIG_MAX_RETRY_INTERVAL_MQTT, 0)
    }

    fun configMinRetryMqttInterval(): Int {
        return sharedPreferences.getInt(CONFIG_MIN_RETRY_INTERVAL_MQTT, 0)
    }

    /**
     * When the key is absent this gives 5.
     */
    fun configConnectMqttEmergencyRandomDelay(): Int {
        return sharedPreferences.getInt(CONNECT_MQTT_EMERGENCY_RANDOM_DELAY, 5)
    }

  fun configDRMEnableFetchLicense() : Boolean {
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
        return sharedPreferences.getString(CONFIG_BACKGROUND_SIGNIN, "") ?: ""
    }

    /**
     * The stored set is copied into a new list, and an absent key gives an empty list. The order
     * of the elements is whatever order the set iterates in.
     */
    fun configBlackListPackageName(): List<String> {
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

    /**
     * The duration is stored as a string of seconds and returned in milliseconds. For example, "7"
     * gives 7000. An absent, empty or unparsable value falls back to 10 seconds, which is 10000
     * ms.
     */
    fun classifyContentDuration(): Long {
        return TimeUnit.SECONDS.toMillis(NumberParser.toLongOrNull(sharedPreferences.getString(CONFIG_CLASSIFY_CONTENT_DURATION, "") ?: "") ?: 10L)
    }

    /**
     * Like the duration, this is stored as a string of seconds. For example, "2" gives 2000 ms.
     * When there is nothing parsable, it falls back to 3 seconds, which is 3000 ms.
     */
    fun classifyContentStarTime(): Long {
        return TimeUnit.SECONDS.toMillis(NumberParser.toLongOrNull(sharedPreferences.getString(CONFIG_CLASSIFY_CONTENT_START, "") ?: "") ?: 3L)
    }

    fun configMessageLimitCcuMsg(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LIMIT_CCU_MSG, "") ?: ""
    }

    fun configMessageLimitCcuTitle(): String {
        return sharedPreferences.getString(CONFIG_MESSAGE_LIMIT_CCU_TITLE, "") ?: ""
    }

    /**
     * These minute values are read with getLong and returned unconverted, with a default of 15. A
     * value stored under this key with putInt or putString makes getLong throw ClassCastException,
     * so writers must use putLong.
     */
    fun configDetailFullScreenDelayMinute(): Long {
        return sharedPreferences.getLong(CONFIG_DETAIL_FULL_SCREEN_DELAY_MINUTE, 15)
    }

    /**
     * This is read as a Long with a default of 3 and, like the other minute values, is not
     * converted.
     */
    fun configDetailTrailerFullScreenDelayMinute(): Long {
        return sharedPreferences.getLong(CONFIG_DETAIL_TRAILER_FULL_SCREEN_DELAY_MINUTE, 3)
    }

    /**
     * This is read as a Long with a default of 5 and is not converted.
     */
    fun configDetailTrailerAutoPlayMinute(): Long {
        return sharedPreferences.getLong(CONFIG_DETAIL_TRAILER_AUTO_PLAY_MINUTE, 5)
    }

    //endregion

    fun appVersionCode(): String {
        // The version code is kept as a string, and it is "" when nothing has been stored.
        return sharedPreferences.getString(APP_VERSION_CODE, "") ?: ""
    }

    fun appVersionName(): String {
        return sharedPreferences.getString(APP_VERSION_NAME, "") ?: ""
    }
}
