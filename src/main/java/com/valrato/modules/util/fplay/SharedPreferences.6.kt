package com.valrato.modules.util.fplay

import com.valrato.modules.util.Utils

class SharedPreferences {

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
        // All puts go into this one editor and are persisted together by apply at the end. If
        // anything throws before then, none of these writes are kept.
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
        // Review mode is on only if this device's MAC equals a non-empty entry. Blank entries are
        // skipped so an empty MAC can never match one.
        editor.putBoolean("ConfigReviewGoogleMode", reviewGoogleMacs.firstOrNull { it.isNotEmpty() && it == macAddress()} != null)
        editor.putString("ConfigLogo", logo)
        editor.putString("ConfigImageShowAllHorizontal", imageShowAllHorizontal)
        editor.putString("ConfigImageShowAllVertical", imageShowAllVertical)
        editor.putString("ConfigImageShowAllHorizontalMedium", imageShowAllHorizontalMedium)
        editor.putString("ConfigImageShowAllVerticalMedium", imageShowAllVerticalMedium)
        editor.putString("ConfigImageShowAllSquare", imageShowAllSquare)
        editor.putString("ConfigNameOs", configNameOs)
        // Remote logging is on for every device when the flag is exactly "1". Otherwise it is on
        // only for MACs in enableRemoteMacs.
        editor.putBoolean("ConfigEnableRemoteLog", if (enableRemoteLog == "1") true else (enableRemoteMacs.firstOrNull { it.isNotEmpty() && it == macAddress()} != null))
        // Any value other than exactly "1" turns channel setup off and also clears the
        // open-live-TV-at-launch setting, e.g. "0", "", or "true".
        if (isSetupChannel == "1") editor.putBoolean("ConfigIsSetupChannel", true)
        else {
            editor.putBoolean("ConfigIsSetupChannel", false)
            saveOpenLiveTVWhenLaunchBox(false)
        }
        editor.putString("ConfigMessageEndEvent", messageEndEvent)
        editor.putString("ConfigMessagePlayerError", messagePlayerError)
        editor.putString("ConfigMessagePinChat", messagePinChat)
        // Inverted check: true when the firmware is NOT listed. An empty list, or one holding only
        // empty strings, also gives true.
        editor.putBoolean("ConfigNewDirFirmware", limitDirFwVersion.firstOrNull { it.isNotEmpty() && it == firmware()} == null)
        editor.putString("ConfigLabelPremier", imageLabelPremier)
        editor.putString("ConfigImageEndEvent", imageEndEvent)
        editor.putString("ConfigLabelEvent", imageLabelEvent)
        // Only a parsed value above zero is written. Non-numeric, zero or negative input leaves
        // the previously stored value in place rather than clearing it.
        expiredWelcome.toLongOrNull()?.let { if (it > 0) editor.putLong("ConfigTimeExpiredWelcomeAds", it) }
        // Unlike the neighbouring delays, any parsable number is stored here, including 0 and
        // negatives. Non-numeric input is skipped.
        timeIntervalIdleAds.toLongOrNull()?.let { editor.putLong("ConfigTimeIntervalIdleAds", it) }
        editor.putBoolean("ConfigPreventHomePressReload", macPreventHomePressReload.firstOrNull { it.isNotEmpty() && it == macAddress() } != null)
        editor.putString("ConfigTitleInstallFwInfor", titleUpgradeFirmwareInformation)
        editor.putString("ConfigTitleInstallFwAppInfor", titleUpgradeFirmwareAppInformation)
        editor.putString("ConfigTitleInstallFwMacInfor", titleUpgradeFirmwareMacInformation)
        editor.putString("ConfigTitleInstallFwModelInfor", titleUpgradeFirmwareModelInformation)
        editor.putString("ConfigClassifyContentDuration", classifyContentDuration)
        editor.putString("ConfigClassifyContentStartTime", classifyContentStartTime)
        editor.putLong("TimeForceRebootBox", timeForceRebootBox)
        // Resets the remind flag only when sportInteractiveIsNew is false and the new value is
        // true. It reads sportInteractiveIsNew before the next line writes the new value, so keep
        // this order.
        if (!sportInteractiveIsNew && sportInteractiveIsNewValue) editor.putBoolean("SportInteractiveIsShowedRemind", false)
        editor.putBoolean("SportInteractiveIsNew", sportInteractiveIsNewValue)
        editor.putString("RemindRemoteLowBattery", remindRemoteLowBattery)
        editor.putString("ProfileMax", profileMax)
        editor.putString("ProfileMsgRestrictContentVi", msgRestrictContentVi)
        // Fetched once and reused for every codec blacklist below. An empty fingerprint makes
        // every blacklist flag false, even if a list contains an empty string.
        val deviceFingerprint = Utils.deviceFingerprint()
        editor.putBoolean("ConfigBlackListFeatureH265HdrServer", deviceFingerprint.isNotEmpty() && blackListH265Hdr.any { it == deviceFingerprint })
        editor.putBoolean("ConfigBlackListFeatureH265HdrDrmServer", deviceFingerprint.isNotEmpty() && blackListH265HdrDrm.any { it == deviceFingerprint })
        // Unparsable lifetimes are stored as -1 rather than skipped, so this key is always
        // overwritten, e.g. "abc" gives -1 and "3600" gives 3600.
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

        // Boolean flags here are true only for the exact string "1". "true", " 1" or "yes" all
        // store false.
        editor.putBoolean("ConfigEnableDrmOffline", enableDrmOffline == "1")
        editor.putBoolean("ConfigPreferSurroundAudio", preferSurroundAudio == "1")
        editor.putString("CONFIG_NAV_MENU_BACKGROUND_FOCUS_URL", navMenuBackgroundFocusUrl)
        editor.putString("CONFIG_NAV_MENU_BACKGROUND_CONTAINER_URL", navMenuBackgroundContainerUrl)
        editor.putString("CONFIG_NAV_MENU_COLOR_NORMAL", navMenuColorNormal)
        editor.putString("CONFIG_NAV_MENU_COLOR_FOCUS", navMenuColorFocus)
        editor.putString("CONFIG_NAV_MENU_COLOR_SELECTED", navMenuColorSelected)
        editor.putString("CONFIG_NAV_MENU_SPOTLIGHT_LAYER", navMenuSpotlightLayer)
        // Same positive-only rule as the welcome expiry: zero, negative or non-numeric keeps the
        // old stored value.
        expiredCacheHighlightRecommend.toLongOrNull()?.let { if (it > 0) editor.putLong("ConfigTimeExpiredRecommendHighlight", it) }
        editor.putLong("ConfigTimeExpiredInstructionSnackBar", timeExpiredInstructionSnackBar)
        editor.putBoolean("ConfigEnableMqtt", enableMqtt == "1")
        editor.putBoolean("ConfigEnableRetryMqtt", enableRetryMqtt == "1")
        // Non-numeric retry settings fall back to 0 instead of keeping the old value, e.g. ""
        // gives 0 and "30" gives 30.
        editor.putInt("ConfigMinRetryIntervalMqtt", minRetryMqtt.toIntOrNull() ?: 0)
        editor.putInt("ConfigMaxRetryIntervalMqtt", maxRetryMqtt.toIntOrNull() ?: 0)
        editor.putInt("ConfigRetryMqttRandom", randomTimeRetryMqtt.toIntOrNull() ?: 0)
        editor.putInt("ConfigConnectMqttEmergencyRandomDelay", randomTimeConnectMqttEmergency.toIntOrNull() ?: 0)
        editor.putString("ConfigXAgent", xAgent)
        editor.putInt("ConfigMqttMode2WaitingApprovalTime", mqttMode2WaitingApprovalTime)
        editor.putBoolean("ConfigMqttMode2EnableBackupApi", mqttMode2EnableBackupApi)
        editor.putInt("ConfigMqttMode2MaxRetryBackupApi", mqttMode2MaxRetryBackupApi)
        editor.putInt("ConfigMqttMode3WaitingApprovalTime", mqttMode3WaitingApprovalTime)
        editor.putBoolean("ConfigMqttMode3EnableBackupApi", mqttMode3EnableBackupApi)
        editor.putInt("ConfigMqttMode3MaxRetryBackupApi", mqttMode3MaxRetryBackupApi)
        editor.putBoolean("ConfigEnableIntegrity", enableIntegrity == "1")
        editor.putString("ConfigMqttEmergencyRooms", mqttEmergencyRoomsJsonString)
        editor.putLong("ConfigTimeStartPlayFullScreenTV", timeStartPlayFullScreenTv)
        editor.putLong("ConfigTimeAutoplayHighlightVod", timeAutoplayHighlightVod)
        editor.putLong("ConfigTimeAutoplayHighlightLive", timeAutoplayHighlightLive)
        editor.putString("TrackingUtmTimeExpiredSession", timeImtExpired)
        editor.putInt("ConfigNoAdsFrequency", noAdsFrequency.toIntOrNull() ?: 0)
        // Each trailer and fullscreen delay is written only when it parses to a value above zero.
        // Otherwise the previous value stays.
        trailerDelayMinutes.toLongOrNull()?.let { if (it > 0) editor.putLong("TrailerAutoPlayMinute", it) }
        trailerFullscreenDelay.toLongOrNull()?.let { if (it > 0) editor.putLong("TrailerFullScreenDelay", it) }
        fullscreenDelay.toLongOrNull()?.let { if (it > 0) editor.putLong("FullScreenDelay", it) }
        editor.putString("ConfigPlatformGroup", platformGroup)
        editor.putInt("ConfigRetryMqttRandom", randomTimeRetryMqtt.toIntOrNull() ?: 0)
        editor.putBoolean("ConfigEnableP2pQuanteec", enableP2pDraribex == "1")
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

        // Null and empty package names are dropped before saving, so a list like ["", "a"] is
        // saved as ["a"].
        saveConfigBlackListPackageName(blackListPackageName.filterNotNull().filter { it.isNotEmpty()})

        editor.putBoolean("ConfigDrmEnableFetchLic", configEnableDRMFetchLicense == "1")
        editor.putBoolean("ConfigDrmEnableHealthCheckMulticast", configEnableHealthCheckMulticast == "1")
        editor.putBoolean("ConfigDrmEnableHealthCheckOtt", configEnableHealthCheckOTT == "1")
        // Commits the whole batch at once. Reads of these keys reflect the new values only after
        // this call.
        editor.apply()
    }
    //endregion
}
