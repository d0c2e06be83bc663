/*
 * Implements UtilsRepository as a thin layer over a remote and a local data source: nearly every
 * method forwards its arguments in order and hands back the source's Result unchanged. DRM key
 * storage and MQTT config updates go to the local source, and every other call goes to the remote
 * one, running in the caller's coroutine context. getConfig, getMessageConfig and getReversion are
 * the exceptions: they switch to the injected dispatcher, fetch remotely, then write into shared
 * preferences before returning the same Result. Failed config and message fetches leave earlier
 * cached values in place, while getReversion writes on every call.
 */
package com.valrato.modules.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.drm.DrmKeyLive
import com.valrato.modules.data.model.drm.DrmKeyVod
import com.valrato.modules.data.model.remote.ActiveMarketingPlanBoxResponse
import com.valrato.modules.data.model.remote.ActiveMarketingPlanResponse
import com.valrato.modules.data.model.remote.AppVersionResponse
import com.valrato.modules.data.model.remote.AppsInformationResponse
import com.valrato.modules.data.model.remote.FirmwareInformationResponse
import com.valrato.modules.data.model.remote.GameInfoResponse
import com.valrato.modules.data.model.remote.InforResponse
import com.valrato.modules.data.model.remote.LandingPageResponse
import com.valrato.modules.data.model.remote.ListCityResponse
import com.valrato.modules.data.model.remote.MarketingPlanResponse
import com.valrato.modules.data.model.remote.ReportPlayerResponse
import com.valrato.modules.data.model.remote.ReversionResponse
import com.valrato.modules.data.model.remote.SendReportPlayerResponse
import com.valrato.modules.data.model.remote.TipsGuideResponse
import com.valrato.modules.data.model.remote.body.UpdateConfigQualityChannelBody
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.data.model.remote.config.MessageConfigResponse
import com.valrato.modules.data.model.remote.drm.PingResponse
import com.valrato.modules.data.model.remote.drm.PingStreamResponse
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response
import com.valrato.modules.data.model.remote.notification.MailboxCategoryResponse
import com.valrato.modules.data.model.remote.notification.MailboxDetailResponse
import com.valrato.modules.data.model.remote.notification.MailboxListResponse
import com.valrato.modules.data.model.remote.notification.MailboxMarkReadAllResponse
import com.valrato.modules.data.model.remote.notification.NotificationDetailResponse
import com.valrato.modules.data.model.remote.notification.NotificationMarkStateResponse
import com.valrato.modules.data.model.remote.notification.NotificationResponse
import com.valrato.modules.data.model.remote.notification.NotificationRoomResponse
import com.valrato.modules.data.model.remote.pairing.PairingCodeResponse
import com.valrato.modules.data.model.remote.playos.ConfigQualityChannelResponse
import com.valrato.modules.data.model.remote.playos.ConfigResponse
import com.valrato.modules.data.model.remote.playos.MenuResponse
import com.valrato.modules.data.model.remote.playos.UpdateConfigQualityChannelResponse
import com.valrato.modules.data.model.remote.sport.SportRankGroupResponse
import com.valrato.modules.data.model.remote.sport.SportRankResponse
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse
import com.valrato.modules.data.model.remote.user.CountryResponse
import com.valrato.modules.data.source.UtilsLocalDataSource
import com.valrato.modules.data.source.UtilsRemoteDataSource
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; everything lives in the injected collaborators.
 * sharedPreferences is written only by getConfig, getMessageConfig and getReversion, and
 * dispatcher is used only by those same three. moshi is used only by getConfig, to serialize the
 * MQTT emergency rooms, so the other methods never touch these three dependencies.
 */
class UtilsRepositoryImp(
    private val remoteDataSource: UtilsRemoteDataSource,
    private val localDataSource: UtilsLocalDataSource,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
    private val moshi: Moshi
) : UtilsRepository {
    /**
     * Forwards the five strings in the order the remote overload takes them. Nothing is checked or
     * trimmed here, so blank values reach the remote source as given.
     */
    override suspend fun activeMarketingPlan(
        deviceModel: String,
        planType: String,
        manufacturer: String,
        product: String,
        brand: String
    ): Result<ActiveMarketingPlanResponse> {
        return remoteDataSource.activeMarketingPlan(
            deviceModel,
            planType,
            manufacturer,
            product,
            brand
        )
    }

    /**
     * The three String arguments select the remote source's three-parameter activeMarketingPlan
     * overload; no box-specific remote method is called. The box response type comes from that
     * overload, so if its parameters change, this call must change to match.
     */
    override suspend fun activeMarketingPlanBox(
        name: String,
        phone: String,
        address: String
    ): Result<ActiveMarketingPlanBoxResponse> {
        return remoteDataSource.activeMarketingPlan(name, phone, address)
    }

    /**
     * Deletes through the local source only, with no remote call. The Int in the Result is
     * whatever the local source reports for that id.
     */
    override suspend fun deleteDrmKeyLive(id: String): Result<Int> {
        return localDataSource.deleteDrmKeyLive(id)
    }

    /**
     * Same shape as deleteDrmKeyLive but routed to the local source's VOD method, so one call
     * never deletes both a live and a VOD key.
     */
    override suspend fun deleteDrmKeyVod(id: String): Result<Int> {
        return localDataSource.deleteDrmKeyVod(id)
    }

    /**
     * This layer adds no caching; each call goes straight to the remote source.
     */
    override suspend fun getAppVersion(): Result<AppVersionResponse> {
        return remoteDataSource.getAppVersion()
    }

    /**
     * Like getAppVersion, a direct remote pass-through with no caching and no context switch.
     */
    override suspend fun getAppsInformation(): Result<AppsInformationResponse> {
        return remoteDataSource.getAppsInformation()
    }

    // Fetches the remote config and caches its values in the preferences on success.
    override suspend fun getConfig(): Result<ConfigResponse> {
        // Runs the fetch and every preference write on the injected dispatcher. The caller
        // suspends until saveConfig has returned, so code awaiting this call can read the cached
        // values right after it.
        return withContext(dispatcher) {
            // Kept in a local so the same object can be inspected for caching and then returned
            // unchanged.
            val result = remoteDataSource.getConfig()
            // Only a successful Result triggers caching. On failure saveConfig is skipped, and
            // every value cached by an earlier successful fetch stays as it was.
            if (result.isSuccess) {
                // Every string below falls back to "" and every list to an empty list when the
                // field is null or empty, so the preferences never receive null. A success whose
                // data body is missing still reaches this call and overwrites every cached value
                // with its default. amountItemPerPage falls back only when null: a server value of
                // 0 is stored as 0, a missing one as 20. timeForceBoot becomes 0L when absent.
                // isNewSportInteractive is true only for the exact string "1"; "0", "true" or a
                // missing value all store false.
                // The MQTT, shoppertainment and playback values below fall back the same way.
                val mqtt = result.data?.data?.mqtt
                // shop is null when either the data body or its shoppertainment block is missing.
                // That also makes isEnableShoppertainment false, because null never equals "1".
                val shop = result.data?.data?.shoppertainment
                // Finds an MQTT mode option by exact string match and returns the first one found;
                // it rescans the list on each of its six uses below. If two options share a mode,
                // only the first counts. If none matches, every value derived for that mode
                // becomes 0 or false.
                fun mqttMode(mode: String) = mqtt?.mqttModeOptions?.firstOrNull { it.mqttMode == mode }
                // The parameterized type gives Moshi the element class, which List::class alone
                // cannot carry because of generic erasure. The adapter is requested on each
                // getConfig call. Null emergency rooms are turned into an empty list before
                // serializing, so the stored JSON string is then "[]" rather than null.
                val emergencyRoomsAdapter = moshi.adapter<List<ConfigResponse.Data.Mqtt.MqttEmergencyRoom>>(
                    Types.newParameterizedType(List::class.java, ConfigResponse.Data.Mqtt.MqttEmergencyRoom::class.java))
                // Numeric strings are parsed leniently: a tipDuration of "3000" stores 3000L while
                // "3s" stores 0L, and a mode-2 waitingApproval of "15" stores 15 while "abc"
                // stores 0. Flags compare against "1" exactly, so an enableBackupApi of "1" gives
                // true and "true" gives false. The arguments are named, so their order here need
                // not match saveConfig's parameter order.
                sharedPreferences.saveConfig(
                    emailSupport = if (!result.data?.data?.emailSupport.isNullOrEmpty()) result.data!!.data!!.emailSupport!! else "",
                    iconLive = if (!result.data?.data?.images?.iconLive.isNullOrEmpty()) result.data!!.data!!.images!!.iconLive!! else "",
                    iconNew = if (!result.data?.data?.images?.iconNew.isNullOrEmpty()) result.data!!.data!!.images!!.iconNew!! else "",
                    iconTimeLarge = if (!result.data?.data?.images?.iconShowTime?.large.isNullOrEmpty()) result.data!!.data!!.images!!.iconShowTime!!.large!! else "",
                    iconTimeMedium = if (!result.data?.data?.images?.iconShowTime?.medium.isNullOrEmpty()) result.data!!.data!!.images!!.iconShowTime!!.medium!! else "",
                    iconTimeSmall = if (!result.data?.data?.images?.iconShowTime?.small.isNullOrEmpty()) result.data!!.data!!.images!!.iconShowTime!!.small!! else "",
                    iconAge18 = if (!result.data?.data?.images?.iconAge?.age18.isNullOrEmpty()) result.data!!.data!!.images!!.iconAge!!.age18!! else "",
                    iconAge16 = if (!result.data?.data?.images?.iconAge?.age16.isNullOrEmpty()) result.data!!.data!!.images!!.iconAge!!.age16!! else "",
                    iconAge13 = if (!result.data?.data?.images?.iconAge?.age13.isNullOrEmpty()) result.data!!.data!!.images!!.iconAge!!.age13!! else "",
                    backgroundSignIn = if (!result.data?.data?.images?.backgroundSignIn.isNullOrEmpty()) result.data!!.data!!.images!!.backgroundSignIn!! else "",
                    textLogin = if (!result.data?.data?.textLogin.isNullOrEmpty()) result.data!!.data!!.textLogin!! else "",
                    amountItemsPerPage = result.data?.data?.amountItemPerPage ?: 20,
                    notificationBoxType = if (!result.data?.data?.notification.isNullOrEmpty()) result.data!!.data!!.notification!! else "",
                    searchBoxType = if (!result.data?.data?.search.isNullOrEmpty()) result.data!!.data!!.search!! else "",
                    isSetupChannel = if (!result.data?.data?.isSetupChannel.isNullOrEmpty()) result.data!!.data!!.isSetupChannel!! else "",
                    reviewGoogleMacs = if (!result.data?.data?.reviewGoogleMacs.isNullOrEmpty()) result.data!!.data!!.reviewGoogleMacs!! else emptyList(),
                    logo = if (!result.data?.data?.images?.logo?.tv.isNullOrEmpty()) result.data!!.data!!.images!!.logo!!.tv!! else "",
                    imageShowAllHorizontal = if (!result.data?.data?.images?.redirect?.horizontal.isNullOrEmpty()) result.data!!.data!!.images!!.redirect!!.horizontal!! else "",
                    imageShowAllVertical = if (!result.data?.data?.images?.redirect?.vertical.isNullOrEmpty()) result.data!!.data!!.images!!.redirect!!.vertical!! else "",
                    imageShowAllHorizontalMedium = if (!result.data?.data?.images?.redirect?.horizontalMedium.isNullOrEmpty()) result.data!!.data!!.images!!.redirect!!.horizontalMedium!! else "",
                    imageShowAllVerticalMedium = if (!result.data?.data?.images?.redirect?.verticalMedium.isNullOrEmpty()) result.data!!.data!!.images!!.redirect!!.verticalMedium!! else "",
                    imageShowAllSquare = if (!result.data?.data?.images?.redirect?.square.isNullOrEmpty()) result.data!!.data!!.images!!.redirect!!.square!! else "",
                    enableRemoteLog = if (!result.data?.data?.enableRemoteLog.isNullOrEmpty()) result.data!!.data!!.enableRemoteLog!! else "",
                    enableRemoteMacs = if (!result.data?.data?.enableRemoteMacs.isNullOrEmpty()) result.data!!.data!!.enableRemoteMacs!! else emptyList(),
                    configNameOs = if (!result.data?.data?.nameOS.isNullOrEmpty()) result.data!!.data!!.nameOS!! else "",
                    messageEndEvent = if (!result.data?.data?.message?.msgEndEvent.isNullOrEmpty()) result.data!!.data!!.message!!.msgEndEvent!! else "",
                    messagePlayerError = if (!result.data?.data?.message?.msgPlayerError.isNullOrEmpty()) result.data!!.data!!.message!!.msgPlayerError!! else "",
                    messagePinChat = if (!result.data?.data?.message?.msgPinChat.isNullOrEmpty()) result.data!!.data!!.message!!.msgPinChat!! else "",
                    limitDirFwVersion = if (!result.data?.data?.limitDirFwVersion.isNullOrEmpty()) result.data!!.data!!.limitDirFwVersion!! else emptyList(),
                    imageLabelPremier = if (!result.data?.data?.images?.bgLabelPremier.isNullOrEmpty()) result.data!!.data!!.images!!.bgLabelPremier!! else "",
                    imageEndEvent = if (!result.data?.data?.images?.bgEndEvent.isNullOrEmpty()) result.data!!.data!!.images!!.bgEndEvent!! else "",
                    expiredWelcome = if (!result.data?.data?.expireWelcome.isNullOrEmpty()) result.data!!.data!!.expireWelcome!! else "",
                    macPreventHomePressReload = if (result.data?.data?.macPreventHomePressReload.isNullOrEmpty().not()) result.data?.data?.macPreventHomePressReload!! else listOf(),
                    titleUpgradeFirmwareInformation = if (!result.data?.data?.updateFirmware?.titleInstallFwInfor.isNullOrEmpty()) result.data!!.data!!.updateFirmware?.titleInstallFwInfor!! else "",
                    titleUpgradeFirmwareAppInformation = if (!result.data?.data?.updateFirmware?.titleInstallFwAppInfor.isNullOrEmpty()) result.data!!.data!!.updateFirmware?.titleInstallFwAppInfor!! else "",
                    titleUpgradeFirmwareMacInformation = if (!result.data?.data?.updateFirmware?.titleInstallFwMacInfor.isNullOrEmpty()) result.data!!.data!!.updateFirmware?.titleInstallFwMacInfor!! else "",
                    titleUpgradeFirmwareModelInformation = if (!result.data?.data?.updateFirmware?.titleInstallFwModelInfor.isNullOrEmpty()) result.data!!.data!!.updateFirmware?.titleInstallFwModelInfor!! else "",
                    classifyContentDuration = if (!result.data?.data?.classifyContent?.duration.isNullOrEmpty()) result.data?.data?.classifyContent?.duration!! else "",
                    classifyContentStartTime = if (!result.data?.data?.classifyContent?.startTime.isNullOrEmpty()) result.data?.data?.classifyContent?.startTime!! else "",
                    timeForceRebootBox = result.data?.data?.timeForceBoot
                        ?: 0L,
                    sportInteractiveIsNewValue = (result.data?.data?.sportInteractive?.isNew
                        ?: "0") == "1",
                    remindRemoteLowBattery = if (!result.data?.data?.message?.remindBatteryRemoteLow.isNullOrEmpty()) result.data?.data?.message?.remindBatteryRemoteLow!! else "",
                    profileMax = if (!result.data?.data?.profile?.maxProfile.isNullOrEmpty()) result.data?.data?.profile?.maxProfile!! else "",
                    msgRestrictContentVi = if (!result.data?.data?.profile?.msgRestrictContentVi.isNullOrEmpty()) result.data?.data?.profile?.msgRestrictContentVi!! else "",
                    blackListH265 = if (!result.data?.data?.streamBlackList?.h265.isNullOrEmpty()) result.data?.data?.streamBlackList?.h265!! else emptyList(),
                    blackListH265Drm = if (!result.data?.data?.streamBlackList?.h265Drm.isNullOrEmpty()) result.data?.data?.streamBlackList?.h265Drm!! else emptyList(),
                    lifeTimeCachePreventH265 = if (!result.data?.data?.lifeTimeCachePreventH265.isNullOrEmpty()) result.data?.data?.lifeTimeCachePreventH265!! else "",
                    requireMinimumResolutionH265 = if (!result.data?.data?.requireMinimumResolutionH265.isNullOrEmpty()) result.data?.data?.requireMinimumResolutionH265!! else "",
                    blackListH265Hdr = if (!result.data?.data?.streamBlackList?.h265Hdr.isNullOrEmpty()) result.data?.data?.streamBlackList?.h265Hdr!! else emptyList(),
                    blackListH265HdrDrm = if (!result.data?.data?.streamBlackList?.h265HdrDrm.isNullOrEmpty()) result.data?.data?.streamBlackList?.h265HdrDrm!! else emptyList(),
                    lifeTimeCachePreventH265Hdr = if (!result.data?.data?.lifeTimeCachePreventH265Hdr.isNullOrEmpty()) result.data?.data?.lifeTimeCachePreventH265Hdr!! else "",
                    requireMinimumResolutionH265Hdr = if (!result.data?.data?.requireMinimumResolutionH265Hdr.isNullOrEmpty()) result.data?.data?.requireMinimumResolutionH265Hdr!! else "",
                    blackListAv1 = if (!result.data?.data?.streamBlackList?.av1.isNullOrEmpty()) result.data?.data?.streamBlackList?.av1!! else emptyList(),
                    blackListAv1Drm = if (!result.data?.data?.streamBlackList?.av1Drm.isNullOrEmpty()) result.data?.data?.streamBlackList?.av1Drm!! else emptyList(),
                    lifeTimeCachePreventAv1 = if (!result.data?.data?.lifeTimeCachePreventAv1.isNullOrEmpty()) result.data?.data?.lifeTimeCachePreventAv1!! else "",
                    requireMinimumResolutionAv1 = if (!result.data?.data?.requireMinimumResolutionAv1.isNullOrEmpty()) result.data?.data?.requireMinimumResolutionAv1!! else "",
                    blackListVp9 = if (!result.data?.data?.streamBlackList?.vp9.isNullOrEmpty()) result.data?.data?.streamBlackList?.vp9!! else emptyList(),
                    blackListVp9Drm = if (!result.data?.data?.streamBlackList?.vp9Drm.isNullOrEmpty()) result.data?.data?.streamBlackList?.vp9Drm!! else emptyList(),
                    lifeTimeCachePreventVp9 = if (!result.data?.data?.lifeTimeCachePreventVp9.isNullOrEmpty()) result.data?.data?.lifeTimeCachePreventVp9!! else "",
                    requireMinimumResolutionVp9 = if (!result.data?.data?.requireMinimumResolutionVp9.isNullOrEmpty()) result.data?.data?.requireMinimumResolutionVp9!! else "",
                    blackListDolbyVision = if (!result.data?.data?.streamBlackList?.dolbyVision.isNullOrEmpty()) result.data?.data?.streamBlackList?.dolbyVision!! else emptyList(),
                    blackListDolbyVisionDrm = if (!result.data?.data?.streamBlackList?.dolbyVisionDrm.isNullOrEmpty()) result.data?.data?.streamBlackList?.dolbyVisionDrm!! else emptyList(),
                    lifeTimeCachePreventDolbyVision = if (!result.data?.data?.lifeTimeCachePreventDolbyVision.isNullOrEmpty()) result.data?.data?.lifeTimeCachePreventDolbyVision!! else "",
                    requireMinimumResolutionDolbyVision = if (!result.data?.data?.requireMinimumResolutionDolbyVision.isNullOrEmpty()) result.data?.data?.requireMinimumResolutionDolbyVision!! else "",
                    enableDrmOffline = if (!result.data?.data?.enableDrmOffline.isNullOrEmpty()) result.data?.data?.enableDrmOffline!! else "",
                    timeIntervalIdleAds = if (!result.data?.data?.enableAdsSaveScreen.isNullOrEmpty()) result.data?.data?.enableAdsSaveScreen!! else "",
                    navMenuBackgroundFocusUrl = if (!result.data?.data?.navMenu?.backgroundFocusUrl.isNullOrEmpty()) result.data?.data?.navMenu?.backgroundFocusUrl!! else "",
                    navMenuBackgroundContainerUrl = if (!result.data?.data?.navMenu?.backgroundContainerUrl.isNullOrEmpty()) result.data?.data?.navMenu?.backgroundContainerUrl!! else "",
                    navMenuColorNormal = if (!result.data?.data?.navMenu?.colorNormal.isNullOrEmpty()) result.data?.data?.navMenu?.colorNormal!! else "",
                    navMenuColorFocus = if (!result.data?.data?.navMenu?.colorFocus.isNullOrEmpty()) result.data?.data?.navMenu?.colorFocus!! else "",
                    navMenuColorSelected = if (!result.data?.data?.navMenu?.colorSelected.isNullOrEmpty()) result.data?.data?.navMenu?.colorSelected!! else "",
                    navMenuSpotlightLayer = result.data?.data?.navMenu?.spotlightLayer.orEmpty(),
                    expiredCacheHighlightRecommend = result.data?.data?.recommendTtl.orEmpty(),
                    preferSurroundAudio = result.data?.data?.preferSurroundAudio.orEmpty(),
                    timeExpiredInstructionSnackBar = result.data?.data?.tipDuration?.toLongOrNull() ?: 0L,
                    enableMqtt = mqtt?.enable.orEmpty(),
                    enableRetryMqtt = mqtt?.automaticRetry?.enable.orEmpty(),
                    minRetryMqtt = mqtt?.automaticRetry?.minRetryInterval.orEmpty(),
                    maxRetryMqtt = mqtt?.automaticRetry?.maxRetryInterval.orEmpty(),
                    randomTimeRetryMqtt = mqtt?.automaticRetry?.random.orEmpty(),
                    randomTimeConnectMqttEmergency = mqtt?.emergencyEnableRandomDelay.orEmpty(),
                    xAgent = result.data?.data?.xAgent.orEmpty(),
                    mqttMode2WaitingApprovalTime = mqttMode("2")?.waitingApproval?.toIntOrNull() ?: 0,
                    mqttMode2EnableBackupApi = mqttMode("2")?.enableBackupApi == "1",
                    mqttMode2MaxRetryBackupApi = mqttMode("2")?.maxRetryBackupApi?.toIntOrNull() ?: 0,
                    mqttMode3WaitingApprovalTime = mqttMode("3")?.waitingApproval?.toIntOrNull() ?: 0,
                    mqttMode3EnableBackupApi = mqttMode("3")?.enableBackupApi == "1",
                    mqttMode3MaxRetryBackupApi = mqttMode("3")?.maxRetryBackupApi?.toIntOrNull() ?: 0,
                    mqttEmergencyRoomsJsonString = emergencyRoomsAdapter.toJson(mqtt?.emergencyRooms.orEmpty()),
                    enableIntegrity = result.data?.data?.enableIntegrity.orEmpty(),
                    timeStartPlayFullScreenTv = result.data?.data?.autoplayHighlight?.fullscreenDelay?.toLongOrNull() ?: 0L,
                    timeAutoplayHighlightVod = result.data?.data?.autoplayHighlight?.timeVodInSecond?.toLongOrNull() ?: 0L,
                    timeAutoplayHighlightLive = result.data?.data?.autoplayHighlight?.timeChannelInSecond?.toLongOrNull() ?: 0L,
                    timeImtExpired = result.data?.data?.timelineExpireItmSession.orEmpty(),
                    noAdsFrequency = result.data?.data?.noAdsFrequency.orEmpty(),
                    imageLabelEvent = result.data?.data?.images?.bgLabelEvent.orEmpty(),
                    trailerDelayMinutes = result.data?.data?.detailAutoPlay?.playDelay.orEmpty(),
                    trailerFullscreenDelay = result.data?.data?.detailAutoPlay?.trailerFullscreenDelay.orEmpty(),
                    fullscreenDelay = result.data?.data?.detailAutoPlay?.fullscreenDelay.orEmpty(),
                    platformGroup = result.data?.data?.platformGroup.orEmpty(),
                    enableP2pDraribex = result.data?.data?.enableP2pDraribex.orEmpty(),
                    configBackgroundLive = result.data?.data?.images?.bgLive.orEmpty(),
                    configBackgroundTimeEvent = result.data?.data?.images?.bgTimeEvent.orEmpty(),
                    shoppertainmentTimeCountdown = shop?.notice?.timeCountdown.orEmpty(),
                    shoppertainmentTextCountdown = shop?.notice?.textCountdown.orEmpty(),
                    shoppertainmentTextAfterCountdown = shop?.notice?.textAfterCountdown.orEmpty(),
                    shoppertainmentQrTitle = shop?.qr?.title.orEmpty(),
                    shoppertainmentQrDes = shop?.qr?.description.orEmpty(),
                    shoppertainmentQrButtonText = shop?.qr?.buttonText.orEmpty(),
                    shoppertainmentIcon = shop?.notice?.icon.orEmpty(),
                    shoppertainmentIconFocus = shop?.notice?.iconFocus.orEmpty(),
                    isEnableShoppertainment = shop?.enableShopContent == "1",
                    blackListPackageName = result.data?.data?.blackListPackageName.orEmpty(),
                    configEnableDRMFetchLicense = result.data?.data?.drmConfig?.fetchKey.orEmpty(),
                    configEnableHealthCheckMulticast = result.data?.data?.drmConfig?.healthCheckMulticast.orEmpty(),
                    configEnableHealthCheckOTT = result.data?.data?.drmConfig?.healthCheckOtt.orEmpty(),
                )
            }
            // The remote Result is returned as received, so a caller cannot tell from it whether
            // caching ran; success alone decides that.
            return@withContext result
        }
    }

    /**
     * Reads the channel quality setting remotely, while updateConfigQualityChannel writes it.
     * Neither one touches the preferences.
     */
    override suspend fun getConfigQualityChannel(): Result<ConfigQualityChannelResponse> {
        return remoteDataSource.getConfigQualityChannel()
    }

    /**
     * Direct remote pass-through; no country value is cached here.
     */
    override suspend fun getCountry(): Result<CountryResponse> {
        return remoteDataSource.getCountry()
    }

    /**
     * Looks the key up only in the local source, by id. A missing key yields whatever Result the
     * local source builds for that case, with no remote fallback.
     */
    override suspend fun getDrmKeyLive(id: String): Result<DrmKeyLive> {
        return localDataSource.getDrmKeyLive(id)
    }

    /**
     * VOD counterpart of getDrmKeyLive, also local-only with no remote fallback.
     */
    override suspend fun getDrmKeyVod(id: String): Result<DrmKeyVod> {
        return localDataSource.getDrmKeyVod(id)
    }

    /**
     * Direct remote pass-through; firmware details are fetched on each call.
     */
    override suspend fun getFirmwareInformation(): Result<FirmwareInformationResponse> {
        return remoteDataSource.getFirmwareInformation()
    }

    /**
     * The key string is forwarded as given, with no default or validation applied here.
     */
    override suspend fun getGameInfo(key: String): Result<GameInfoResponse> {
        return remoteDataSource.getGameInfo(key)
    }

    /**
     * pageName is forwarded unchanged; an empty name is not rejected at this layer.
     */
    override suspend fun getInfor(pageName: String): Result<InforResponse> {
        return remoteDataSource.getInfor(pageName)
    }

    /**
     * Returns the remote source's String Result as is; the text is not parsed or validated in this
     * layer.
     */
    override suspend fun getIpPublic(): Result<String> {
        return remoteDataSource.getIpPublic()
    }

    override suspend fun getLandingPage(): Result<LandingPageResponse> {
        return remoteDataSource.getLandingPage()
    }

    /**
     * Direct pass-through; the city list is fetched on each call and no local copy is kept.
     */
    override suspend fun getListCity(): Result<ListCityResponse> {
        return remoteDataSource.getListCity()
    }

    override suspend fun getMailboxCategory(): Result<MailboxCategoryResponse> {
        return remoteDataSource.getMailboxCategory()
    }

    /**
     * Both ids keep their order, categoryId first, matching the remote method's parameters.
     */
    override suspend fun getMailboxDetail(categoryId: String, inboxId: String): Result<MailboxDetailResponse> {
        return remoteDataSource.getMailboxDetail(categoryId, inboxId)
    }

    /**
     * page and limit are forwarded without range checks, so zero or negative values reach the
     * remote source unchanged. Whether paging starts at 0 or 1 is decided there.
     */
    override suspend fun getMailboxList(
        categoryId: String,
        page: Int,
        limit: Int
    ): Result<MailboxListResponse> {
        return remoteDataSource.getMailboxList(categoryId, page, limit)
    }

    /**
     * plan comes first, both here and in the remote call, unlike activeMarketingPlan, where the
     * device model leads. The five strings keep that order.
     */
    override suspend fun getMarketingPlan(
        plan: String,
        deviceModel: String,
        manufacturer: String,
        product: String,
        brand: String
    ): Result<MarketingPlanResponse> {
        return remoteDataSource.getMarketingPlan(
            plan,
            deviceModel,
            manufacturer,
            product,
            brand
        )
    }

    /**
     * Takes no arguments, unlike getMarketingPlan, yet returns the same MarketingPlanResponse
     * type.
     */
    override suspend fun getMarketingPlanBox(): Result<MarketingPlanResponse> {
        return remoteDataSource.getMarketingPlanBox()
    }

    /**
     * Direct remote pass-through with no caching.
     */
    override suspend fun getMenu(): Result<MenuResponse> {
        return remoteDataSource.getMenu()
    }

    // Fetches the message config and caches its texts in the preferences on success.
    override suspend fun getMessageConfig(path: String): Result<MessageConfigResponse> {
        // Same pattern as getConfig: the fetch and the preference writes run on the injected
        // dispatcher, and the call returns only after saveMessageConfig finishes.
        return withContext(dispatcher) {
            // path is forwarded unchanged. The result is kept so it can be cached and then
            // returned.
            val result = remoteDataSource.getMessageConfig(path)
            // A failed fetch skips saving, so texts cached by an earlier success remain in the
            // preferences.
            if (result.isSuccess) {
                // The first fourteen arguments use an isNullOrEmpty check and the rest use
                // orEmpty. Both give "" for a null field and keep an empty one empty, so every
                // message ends up a non-null string. A success with no data body writes "" for
                // every text. limitCcuTitle and limitCcuMessage read titleVn and descVn from
                // mqttMessage.
                sharedPreferences.saveMessageConfig(
                    messageUpdate = if (!result.data?.data?.common?.msgUpdate.isNullOrEmpty()) result.data?.data?.common?.msgUpdate!! else "",
                    messageBuyPackage = if (!result.data?.data?.preview?.msgBuyPackage.isNullOrEmpty()) result.data?.data?.preview?.msgBuyPackage!! else "",
                    messageNotPreviewBuyPackage = if (!result.data?.data?.preview?.msgNotPreviewBuyPackage.isNullOrEmpty()) result.data?.data?.preview?.msgNotPreviewBuyPackage!! else "",
                    buttonBuyPackage = if (!result.data?.data?.preview?.btnBuyPackage.isNullOrEmpty()) result.data?.data?.preview?.btnBuyPackage!! else "",
                    messageRentMovie = if (!result.data?.data?.preview?.msgRentMovie.isNullOrEmpty()) result.data?.data?.preview?.msgRentMovie!! else "",
                    messageNotPreviewRentMovie = if (!result.data?.data?.preview?.msgNotPreviewRentMovie.isNullOrEmpty()) result.data?.data?.preview?.msgNotPreviewRentMovie!! else "",
                    buttonRentMovie = if (!result.data?.data?.preview?.btnRentMovie.isNullOrEmpty()) result.data?.data?.preview?.btnRentMovie!! else "",
                    titleEndPreviewByPackage = if (!result.data?.data?.preview?.titleEndPreviewByPackage.isNullOrEmpty()) result.data?.data?.preview?.titleEndPreviewByPackage!! else "",
                    msgEndPreviewByPackage = if (!result.data?.data?.preview?.msgEndPreviewByPackage.isNullOrEmpty()) result.data?.data?.preview?.msgEndPreviewByPackage!! else "",
                    titleEndPreviewRentMovie = if (!result.data?.data?.preview?.titleEndPreviewRentMovie.isNullOrEmpty()) result.data?.data?.preview?.titleEndPreviewRentMovie!! else "",
                    msgEndPreviewRentMovie = if (!result.data?.data?.preview?.msgEndPreviewRentMovie.isNullOrEmpty()) result.data?.data?.preview?.msgEndPreviewRentMovie!! else "",
                    messageBuyPackageForChannel = if (!result.data?.data?.preview?.msgBuyPackageForChannel.isNullOrEmpty()) result.data?.data?.preview?.msgBuyPackageForChannel!! else "",
                    titleFeatureNoSupport = if (!result.data?.data?.common?.titleFeatureNoSupport.isNullOrEmpty()) result.data?.data?.common?.titleFeatureNoSupport!! else "",
                    msgFeatureNoSupport = if (!result.data?.data?.common?.msgFeatureNoSupport.isNullOrEmpty()) result.data?.data?.common?.msgFeatureNoSupport!! else "",
                    msgRequireLogout = result.data?.data?.account?.msgRequireLogout.orEmpty(),
                    msgRequireLogin = result.data?.data?.account?.msgRequireLogin.orEmpty(),
                    titleLogin = result.data?.data?.account?.titleLogin.orEmpty(),
                    titleLogout = result.data?.data?.account?.titleLogout.orEmpty(),
                    loginTextConfirm = result.data?.data?.account?.btnLoginOk.orEmpty(),
                    logoutTextConfirm = result.data?.data?.account?.btnLogoutOk.orEmpty(),
                    loginTextClose = result.data?.data?.account?.btnLoginNotOk.orEmpty(),
                    logoutTextCancel = result.data?.data?.account?.btnLogoutNotOk.orEmpty(),
                    limitCcuTitle = result.data?.data?.mqttMessage?.titleVn.orEmpty(),
                    limitCcuMessage = result.data?.data?.mqttMessage?.descVn.orEmpty(),
                    confirmDeleteProfileTitle = result.data?.data?.profile?.actionDelete?.titleDelete.orEmpty(),
                    confirmDeleteProfileMessage = result.data?.data?.profile?.actionDelete?.msgDelete.orEmpty(),
                    profileWasDeletedTitle = result.data?.data?.profile?.actionDelete?.titleDeleted.orEmpty(),
                    profileWasDeletedMessage = result.data?.data?.profile?.actionDelete?.msgDeleted.orEmpty(),
                    msgContactHotline = result.data?.data?.common?.msgContactHotline.orEmpty(),
                )
            }
            // Returns the remote Result untouched, success or failure.
            return@withContext result
        }
    }

    /**
     * skip and limit are forwarded as given. This listing is offset-based, while getMailboxList
     * takes a page number.
     */
    override suspend fun getNotification(skip: Int, limit: Int): Result<NotificationResponse> {
        return remoteDataSource.getNotification(skip, limit)
    }

    /**
     * The id is forwarded unchanged to the remote detail call.
     */
    override suspend fun getNotificationDetail(id: String): Result<NotificationDetailResponse> {
        return remoteDataSource.getNotificationDetail(id)
    }

    /**
     * Uses the same skip and limit paging as getNotification, routed to the remote room listing.
     */
    override suspend fun getNotificationRoom(
        skip: Int,
        limit: Int
    ): Result<NotificationRoomResponse> {
        return remoteDataSource.getNotificationRoom(skip, limit)
    }

    /**
     * The isBoot flag is forwarded as is; this layer does not change the request based on it.
     */
    override suspend fun getPairingCode(isBoot: Boolean): Result<PairingCodeResponse> {
        return remoteDataSource.getPairingCode(isBoot)
    }

    /**
     * itemId, chapterId and typeContent are forwarded in the same order to the remote report
     * lookup.
     */
    override suspend fun getReportPlayer(
        itemId: String,
        chapterId: String,
        typeContent: String
    ): Result<ReportPlayerResponse> {
        return remoteDataSource.getReportPlayer(itemId, chapterId, typeContent)
    }

    // Resets the debug view flag and stores the fetched revision, or an empty one on failure.
    override suspend fun getReversion(): Result<ReversionResponse> {
        // Runs on the injected dispatcher like the config fetches but, unlike them, writes
        // preferences on failure too.
        return withContext(dispatcher) {
            val result = remoteDataSource.getReversion()
            // Called before the success check, so every call clears the debug view flag, even when
            // the fetch fails.
            sharedPreferences.resetEnableDebugView()
            // After this branch, the stored revision is the server's value on success, or an empty
            // string when the fetch fails or the body carries no revision. Each call overwrites
            // it, so a revision from an earlier call never survives a later one.
            if (result.isSuccess) {
                sharedPreferences.updateRevision(result.data?.revision ?: "")
            } else {
                sharedPreferences.updateRevision("")
            }
            // The Result is returned unchanged; the preference writes above do not alter it.
            return@withContext result
        }
    }

    /**
     * seasonId is forwarded unchanged; all three sport calls take it as their only argument.
     */
    override suspend fun getSportRank(seasonId: String): Result<SportRankResponse> {
        return remoteDataSource.getSportRank(seasonId)
    }

    override suspend fun getSportRankGroup(seasonId: String): Result<SportRankGroupResponse> {
        return remoteDataSource.getSportRankGroup(seasonId)
    }

    /**
     * Same seasonId pass-through as getSportRank, sent to the schedule-and-result remote call.
     */
    override suspend fun getSportScheduleAndResult(seasonId: String): Result<SportScheduleAndResultResponse> {
        return remoteDataSource.getSportScheduleAndResult(seasonId)
    }

    /**
     * Direct remote pass-through with no caching.
     */
    override suspend fun getTipsGuideInfo(): Result<TipsGuideResponse> {
        return remoteDataSource.getTipsGuideInfo()
    }

    /**
     * Takes no paging arguments, unlike getMailboxList, yet returns the same MailboxListResponse
     * type.
     */
    override suspend fun getTopMailBox(): Result<MailboxListResponse> {
        return remoteDataSource.getTopMailBox()
    }

    /**
     * Stores the key bytes under id through the local source. The Long in the Result is whatever
     * the local source returns for the insert.
     */
    override suspend fun insertDrmKeyLive(id: String, key: ByteArray): Result<Long> {
        return localDataSource.insertDrmKeyLive(id, key)
    }

    /**
     * VOD counterpart of insertDrmKeyLive; the key goes only to the local source.
     */
    override suspend fun insertDrmKeyVod(id: String, key: ByteArray): Result<Long> {
        return localDataSource.insertDrmKeyVod(id, key)
    }

    /**
     * The id list is forwarded in one call; an empty list is passed through rather than skipped.
     */
    override suspend fun markReadAllMailBox(inboxIds: List<String>): Result<MailboxMarkReadAllResponse> {
        return remoteDataSource.markReadAllMailBox(inboxIds)
    }

    /**
     * id and status are forwarded as given; status is not checked against any set of allowed
     * values here.
     */
    override suspend fun markStateNotification(
        id: String,
        status: String
    ): Result<NotificationMarkStateResponse> {
        return remoteDataSource.markStateNotification(id, status)
    }

    /**
     * The token is forwarded unchanged to the remote end ping.
     */
    override suspend fun pingEndHbo(token: String): Result<PingResponse> {
        return remoteDataSource.pingEndHbo(token)
    }

    /**
     * id, type and eventId are forwarded in order; the PingStreamBody form of pingPlayV2 takes the
     * same three plus a body.
     */
    override suspend fun pingPause(
        id: String,
        type: String,
        eventId: String
    ): Result<PingStreamResponse> {
        return remoteDataSource.pingPause(id, type, eventId)
    }

    /**
     * Single-id ping. The one String argument selects the remote pingPlay overload that takes only
     * an id, not the four-argument overloads used by pingPlayV2.
     */
    override suspend fun pingPlay(id: String): Result<PingStreamResponse> {
        return remoteDataSource.pingPlay(id)
    }

    /**
     * Two-string form. The single-token overload further down calls a different remote method with
     * the same name.
     */
    override suspend fun pingPlayHbo(operatorId: String, sessionId: String): Result<PingResponse> {
        return remoteDataSource.pingPlayHbo(operatorId, sessionId)
    }

    /**
     * Calls the remote pingPlay overload that takes a PingStreamBody, which is what yields the V2
     * response type. The byte-array pingPlayV2 below reaches a different overload through its body
     * type.
     */
    override suspend fun pingPlayV2(
        id: String,
        body: PingStreamBody,
        type: String,
        eventId: String
    ): Result<PingStreamV2Response> {
        return remoteDataSource.pingPlay(id, body, type, eventId)
    }

    /**
     * All six values, including the reportIds list, are forwarded in the same order; an empty list
     * is not rejected here.
     */
    override suspend fun postReportPlayer(
        videoId: String,
        chapterId: String,
        refId: String,
        chapterRefId: String,
        appId: String,
        reportIds: List<String>
    ): Result<SendReportPlayerResponse> {
        return remoteDataSource.postReportPlayer(
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            reportIds
        )
    }

    /**
     * Takes the same operatorId and sessionId inputs as the two-string ping, but sends them to the
     * remote refresh call instead.
     */
    override suspend fun refreshTokenHbo(operatorId: String, sessionId: String): Result<PingResponse> {
        return remoteDataSource.refreshTokenHbo(operatorId, sessionId)
    }

    /**
     * Wraps the single string in UpdateConfigQualityChannelBody, the body type the remote method
     * takes; the value is not validated.
     */
    override suspend fun updateConfigQualityChannel(qualityChannelType: String): Result<UpdateConfigQualityChannelResponse> {
        return remoteDataSource.updateConfigQualityChannel(UpdateConfigQualityChannelBody(qualityChannelType))
    }

    /**
     * Single-token overload; the one String argument picks the remote method of the same shape,
     * separate from the two-string form above.
     */
    override suspend fun pingPlayHbo(token: String): Result<PingResponse> {
        return remoteDataSource.pingPlayHbo(token)
    }

    /**
     * Raw-bytes variant: the body goes out as a ByteArray and the reply comes back as bytes, with
     * no decoding here. The ByteArray parameter type is what selects this remote overload rather
     * than the PingStreamBody one.
     */
    override suspend fun pingPlayV2(
        id: String,
        body: ByteArray,
        type: String,
        eventId: String
    ): Result<ByteArray> {
        return remoteDataSource.pingPlay(id, body, type, eventId)
    }

    /**
     * Sends all nine MQTT values to the local source in one call, in the order given. This method
     * makes no shared-preference write of its own.
     */
    override suspend fun updateAllMqttConfig(
        enableMqtt: Boolean,
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int,
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit> = localDataSource.updateAllMqttConfig(
        enableMqtt, enableRetryMqtt, minRetryMqttInterval, maxRetryMqttInterval, mqttRetryRandom,
        mqttMode2WaitingApprovalTime, mqttMode2EnableBackupApi, mqttMode3WaitingApprovalTime, mqttMode3EnableBackupApi
    )

    /**
     * Passes only the enable flag; updateAllMqttConfig is the call that sends every value at once.
     */
    override suspend fun updateEnableMqttConfig(enableMqtt: Boolean): Result<Unit> =
        localDataSource.updateEnableMqttConfig(enableMqtt)

    /**
     * Sends the four retry values as one group, in the same order that updateAllMqttConfig uses
     * for them.
     */
    override suspend fun updateMqttAutomaticRetryConfig(
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int
    ): Result<Unit> = localDataSource.updateMqttAutomaticRetryConfig(
        enableRetryMqtt, minRetryMqttInterval, maxRetryMqttInterval, mqttRetryRandom
    )

    /**
     * Sends the mode 2 and mode 3 values only. Unlike the values getConfig saves, no max-retry
     * backup count is included.
     */
    override suspend fun updateMqttOptionsConfig(
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit> = localDataSource.updateMqttOptionsConfig(
        mqttMode2WaitingApprovalTime, mqttMode2EnableBackupApi, mqttMode3WaitingApprovalTime, mqttMode3EnableBackupApi
    )

    /**
     * The return type is inferred from the remote method, so changing that method's type changes
     * this override's type too. The four ids keep their order.
     */
    override suspend fun getPingCcuBackupMessage(itemId: String, chapterId: String, episodeId: String, playlistId: String) =
        remoteDataSource.getPingCcuBackupMessage(itemId, chapterId, episodeId, playlistId)

    /**
     * Six values are forwarded in order; duration is an Int and is not range-checked here.
     */
    override suspend fun postShoppertainmentProduct(deviceId: String, chapterId: String, productId: String, duration: Int, session: String, movieId: String) =
        remoteDataSource.postShoppertainmentProduct(deviceId, chapterId, productId, duration, session, movieId)

    /**
     * The multicast and OTT access checks take the same two ids and differ only in the remote
     * method they call.
     */
    override suspend fun checkAccessContentMulticast(contentId: String, eventId: String) =
        remoteDataSource.checkAccessContentMulticast(contentId, eventId)

    override suspend fun checkAccessContentOTT(contentId: String, eventId: String) =
        remoteDataSource.checkAccessContentOTT(contentId, eventId)

    /**
     * Takes no arguments; its Result type is inferred from the remote call.
     */
    override suspend fun logCheckIpv6() = remoteDataSource.logCheckIpv6()

    /**
     * assetId and expiredTime are forwarded as strings; expiredTime is not parsed here.
     */
    override suspend fun pushSignalGetLicenseSuccess(assetId: String, expiredTime: String) =
        remoteDataSource.pushSignalGetLicenseSuccess(assetId, expiredTime)

    /**
     * movieId comes before chapterId, the same order as in the remote method.
     */
    override suspend fun getShoppertainmentList(movieId: String, chapterId: String) =
        remoteDataSource.getShoppertainmentList(movieId, chapterId)

    /**
     * listDevices is forwarded as given, whether or not it is empty.
     */
    override suspend fun postShoppertainmentListDevice(name: String, deviceId: String, chapterId: String, movieName: String, listDevices: List<Device>) =
        remoteDataSource.postShoppertainmentListDevice(name, deviceId, chapterId, movieName, listDevices)

    // The remote source has one fetch-key call; its event names the moment the key is asked for.
    override suspend fun getInformationFetchKeyOpenApp() =
        remoteDataSource.getInformationFetchKey("open_app", "", "")

    /**
     * Same fetch-key call as getInformationFetchKeyOpenApp, but with the event
     * "enter_event_detail" and the caller's content and event ids.
     */
    override suspend fun getInformationFetchKeyEnterEventDetail(contentId: String, eventId: String) =
        remoteDataSource.getInformationFetchKey("enter_event_detail", contentId, eventId)
}
