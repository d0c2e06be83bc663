package com.valrato.modules.util.fplay

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Each getter reads one persisted key from getSharedPreferences() and falls back to a fixed
 * default when the key is absent. The key strings are the stored names, so renaming one makes
 * existing installs read the default instead of their saved value. Only refreshNotificationGoogle
 * writes anything.
 */
class SharedPreferences {

    fun configMqttConfigConnectionTimeOut(): Int {
        // The defaults are 30 for the timeout and 60 for keep-alive, used when no server config
        // has been saved.
        return getSharedPreferences().getInt("MqttConfigConnectionTimeOut", 30)
    }

    fun configMqttConfigKeepAliveTime(): Int {
        return getSharedPreferences().getInt("MqttConfigKeepAliveTime", 60)
    }

    fun configMqttConfigMaxRetryInterval(): Int {
        // Both retry intervals default to 0 when unset.
        return getSharedPreferences().getInt("MqttConfigMaxRetryInterval", 0)
    }

    fun configMqttConfigMinRetryInterval(): Int {
        return getSharedPreferences().getInt("MqttConfigMinRetryInterval", 0)
    }

    fun configMqttConfigQos(): Int {
        // Defaults to QoS 2. The stored value is passed through without any range check.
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
        // Both an absent key and a null result yield "[]", so callers never receive an empty
        // string here.
        return getSharedPreferences().getString("ConfigMqttEmergencyRooms","[]") ?: "[]"
    }
    /**
     * ================================MQTT BACKUP API====================================
     */
    fun configMqttMode2EnableBackupApi(): Boolean {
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
        // Defaults to true, unlike most flags here, so the new firmware directory is used unless
        // turned off.
        return getSharedPreferences().getBoolean("ConfigNewDirFirmware", true)
    }

    fun configNoAdsFrequency(): Int {
        return getSharedPreferences().getInt("ConfigNoAdsFrequency", 0)
    }

    /**
     * Returns the raw nullable result without orEmpty(), so callers must handle null themselves.
     */
    fun configNotificationBoxType(): String? {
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
        // Defaults to 3 seconds for live TV, versus 5 for VOD below.
        return getSharedPreferences().getLong("ConfigTimeAutoplayHighlightLive", 3)
    }

    fun configTimeAutoplayHighlightVodInSecond(): Long {
        return getSharedPreferences().getLong("ConfigTimeAutoplayHighlightVod", 5)
    }

    fun configTimeExpireInstructionSnackBar(): Long {
        return getSharedPreferences().getLong("ConfigTimeExpiredInstructionSnackBar", 0)
    }

    fun configTimeExpiredCacheRecommendHighlight(): Long {
        return getSharedPreferences().getLong("ConfigTimeExpiredRecommendHighlight",600)
    }

    fun configTimeExpiredWelcomeAds(): Long {
        return getSharedPreferences().getLong("ConfigTimeExpiredWelcomeAds", 0)
    }

    fun configTimeIntervalIdleAds(): Long {
        return getSharedPreferences().getLong("ConfigTimeIntervalIdleAds", 0)
    }

    fun configTimeStartPlayFullscreenTvInSecond(): Long {
        // Defaults to 10 seconds before full-screen TV playback starts.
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
        return getSharedPreferences().getBoolean("EnableCastPairing", false)
    }

    fun enableDebugView(): Boolean {
        // Both conditions must hold. The debug view stays off when no revision is stored, even if
        // EnableDebugView is true.
        val revision = getRevision()
        return !revision.isNullOrEmpty() && getSharedPreferences().getBoolean(
            "EnableDebugView",
            false
        )
    }

    fun expiredTimeFetchLicenseEnterDetailEvent(): Long {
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
     * Only the exact string "livetv" reads the live key. Any other type, including an empty one,
     * reads the VOD key.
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
        return getSharedPreferences().getLong("HistoryEndTimeEventChannel",0)
    }

    fun getLogoNotificationLocal(): String? {
        return getSharedPreferences().getString("NotificationLocalLogo","")
    }

    fun getNotificationGoogle(): Int {
        return getSharedPreferences().getInt("NotificationGoogle", 0)
    }

    fun getOnOffLiveChat(): Boolean {
        return getSharedPreferences().getBoolean("enable_live_chat_from_user",false)
    }

    fun getPingMskyTokenSession(): String {
        return getSharedPreferences().getString("PingMskyTokenSession","").orEmpty()
    }

    fun getRevision(): String? {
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
        // Built from two separately stored strings. With 1920 and 1080 it gives "1920x1080". If
        // either is missing its side is empty, for example "x1080" or "x".
        return "${deviceWidth()}x${deviceHeight()}"
    }

    fun getTrackingItmSession(): String {
        return getSharedPreferences().getString("TrackingItmSession","").orEmpty()
    }

    fun getTrackingItmTimeToBeginSession(): Long {
        return getSharedPreferences().getLong("TrackingItmTimeToBeginSession", 0)
    }

    fun getTrackingItmValue(): String {
        return getSharedPreferences().getString("TrackingItmValue","").orEmpty()
    }

    fun getTrackingUtmInApp(): String {
        // Defaults to "1" rather than empty when nothing has been tracked yet.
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
        // A missing key yields an empty list rather than null. Entries come from a set, so the
        // list never holds duplicates.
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

    /**
     * Returns true when the login prompt has not been marked today. A stored time of 0 means it
     * was never recorded, so the prompt is due.
     */
    fun hasShowLoginFirstTime(): Boolean {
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
        return calNow[Calendar.DAY_OF_MONTH] != calSave[Calendar.DAY_OF_MONTH] || calNow[Calendar.MONTH] != calSave[Calendar.MONTH]
    }

    fun hasSupport2K(): String {
        // The result is returned as text, with "0" when the key is absent. It is not a Boolean.
        return getSharedPreferences().getString("HasSupport2K", "0") ?: "0"
    }

    fun hasSupport4K(): String {
        return getSharedPreferences().getString("HasSupport4K", "0") ?: "0"
    }

    fun hasSupportDrm(): String {
        // getDefaultNumber() supplies both the missing-key default and the null fallback, so the
        // two cases give the same value.
        return getSharedPreferences().getString("HasSupportDrm", getDefaultNumber()) ?: getDefaultNumber()
    }

    fun hasSupportFullHd(): String {
        return getSharedPreferences().getString("HasSupportFullHd", getDefaultNumber()) ?: getDefaultNumber()
    }

    fun haveBackupUser(): Boolean {
        return getSharedPreferences().getBoolean("HasBackupUser", false)
    }

    fun isBootBox(): Boolean {
        return getSharedPreferences().getBoolean("IsBootBox", false)
    }

    fun isEnableShopContent(): Boolean {
        return getSharedPreferences().getBoolean("IsEnableShoppertainment", false)
    }

    fun isFistTimeResetBox(): Boolean {
        // Reads true until something stores false, so a fresh install behaves as a first reset.
        return getSharedPreferences().getBoolean("FirstTimeResetBox",true)
    }

    fun isGetMarketingPlanBox(): Boolean {
        // The stored timeout is compared with the current time in seconds, not milliseconds, so it
        // must be saved in seconds too. With nothing saved the default 0 is always in the past, so
        // fetching is allowed. A stored 1000 against a current 999 gives false.
        return (getSharedPreferences().getLong("TimeoutGetMarketingPlan", 0) <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
    }

    fun isGetMarketingPlanTV(): Boolean {
        // Same seconds-based rule as isGetMarketingPlanBox, kept under a separate key so the two
        // timeouts expire independently.
        return (getSharedPreferences().getLong("TimeoutGetMarketingPlanTV", 0) <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
    }

    fun isIptvMode(isIptvFlavour: Boolean): Boolean {
        // The stored flag defaults to true, so while it is unset the build flavour argument alone
        // decides the result.
        return (getSharedPreferences().getBoolean("IptvMode", true) && isIptvFlavour)
    }

    fun isProcessEventTriggerInteract(): Boolean {
        return getSharedPreferences().getBoolean("ProcessEventTriggerInteractRunning",false)
    }

    fun isShowMarketingPlan(): Boolean {
        return getSharedPreferences().getBoolean("MarketingPlanHaveShow", false)
    }

    fun isShowTipsGuideFirstTime(): Boolean {
        return getSharedPreferences().getBoolean("ShowTipsGuideFirstTime", false)
    }

    fun isUserOfTvReceiver(): Boolean {
        // Defaults to true, so users count as TV receiver users until told otherwise.
        return (getSharedPreferences().getBoolean("IsUserOfTvReceiver", true))
    }

    fun isUserProfileKid(): Boolean {
        // True only when userProfileType() returns exactly "2". Any other value, including an
        // empty one, counts as not a kid profile.
        return (userProfileType() == "2")
    }

    fun isUserSelectedBitrate(): Boolean {
        return getSharedPreferences().getBoolean("UserSelectedBitrate", false)
    }

    fun isUserSelectedMulticast(): Boolean {
        return getSharedPreferences().getBoolean("UserSelectedMulticast", false)
    }

    fun isUserSettingPlaylistShuffleMode(): Boolean {
        return getSharedPreferences().getBoolean("UserSettingPlaylistShuffleMode", false)
    }

    fun lastEventTriggerShown(): String? {
        return getSharedPreferences().getString("EventTriggerLastItemShown","")
    }

    fun loginQueueInQueueInputPhoneMessage(): String? {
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
        return getSharedPreferences().getBoolean("LoginQueueSession", false)
    }

    fun loginQueueUserPhone(): String? {
        return getSharedPreferences().getString("LoginQueueUserPhone","")
    }

    fun loginQueueValidUserVerifyToken(): String? {
        return getSharedPreferences().getString("LoginQueueValidUserVerifyToken","")
    }

    fun macAddress(): String {
        return getSharedPreferences().getString("MacAddress","").orEmpty()
    }

    fun macEthernet(): String {
        return getSharedPreferences().getString("MacOfEthernet","").orEmpty()
    }

    fun messageRemindRemoteLowBattery(): String? {
        return  getSharedPreferences().getString("RemindRemoteLowBattery","")
    }

    fun navMenuBackgroundContainerUrl(): String {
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
        return getSharedPreferences().getInt("NoAdsShowedCount", 0)
    }

    fun noAdsShowedTime(): Long {
        // When nothing has been saved the default is the current time, so any elapsed-time check
        // made from it starts at zero rather than at the epoch.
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
        // The limit is stored as text. An empty or non-numeric value falls back to 5, so "3" gives
        // 3 and "abc" gives 5.
        return (getSharedPreferences().getString("ProfileMax", "").orEmpty().toIntOrNull() ?: 5)
    }

    fun profileMsgRestrictContentVi(): String {
        return getSharedPreferences().getString("ProfileMsgRestrictContentVi", "").orEmpty()
    }

    /**
     * The comparison has to run before saveNotificationGoogle overwrites the old count. The flag
     * is raised only when the count changed and is above zero. With 2 stored: 3 sets true, 3 again
     * sets false, and 0 sets false.
     */
    fun refreshNotificationGoogle(number: Int) {
        saveNewNotificationGoogle((number != getNotificationGoogle() && number > 0))
        saveNotificationGoogle(number)
    }

}
