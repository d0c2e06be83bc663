/*
 * Declares the suspending calls beyond TV browsing: app version and config, DRM key info and local
 * DRM key storage, marketing plans, sport tables, shoppertainment, device and location info,
 * player reports, mailbox and notifications, pairing, channel quality, access checks, playback
 * pings and MQTT settings. Every call but logCheckIpv6 returns its value wrapped in the module's
 * Result type. The DRM key calls come as two matching sets of insert, delete and get, one for VOD
 * keys and one for live keys.
 */
package com.valrato.modules.data.repository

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
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.data.model.remote.config.MessageConfigResponse
import com.valrato.modules.data.model.remote.drm.CheckAccessContentResponse
import com.valrato.modules.data.model.remote.drm.InformationFetchKeyResponse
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
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentListDeviceResponse
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentProductResponse
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentResponse
import com.valrato.modules.data.model.remote.sport.SportRankGroupResponse
import com.valrato.modules.data.model.remote.sport.SportRankResponse
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse
import com.valrato.modules.data.model.remote.user.CountryResponse
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload
import kotlin.Unit

interface UtilsRepository {
    suspend fun getAppVersion(): Result<AppVersionResponse>

    /**
     * Both fetch-key calls return InformationFetchKeyResponse: this one takes no arguments, and
     * the next is keyed by a content id and event id, the same pair the access checks take.
     */
    suspend fun getInformationFetchKeyOpenApp(): Result<InformationFetchKeyResponse>

    suspend fun getInformationFetchKeyEnterEventDetail(contentId: String, eventId: String): Result<InformationFetchKeyResponse>

    /**
     * The key goes in as raw bytes under id; getDrmKeyVod reads it back as a DrmKeyVod, which
     * DrmKeyMapper turns into a DrmKey with empty strings when the record or its fields are null.
     */
    suspend fun insertDrmKeyVod(id: String, key: ByteArray): Result<Long>

    suspend fun deleteDrmKeyVod(id: String): Result<Int>

    suspend fun getDrmKeyVod(id: String): Result<DrmKeyVod>

    /**
     * Same insert, delete and get shape as the VOD calls above, for live keys, which DrmKeyMapper
     * maps through its own overload.
     */
    suspend fun insertDrmKeyLive(id: String, key: ByteArray): Result<Long>

    suspend fun deleteDrmKeyLive(id: String): Result<Int>

    suspend fun getDrmKeyLive(id: String): Result<DrmKeyLive>

    suspend fun getConfig(): Result<ConfigResponse>

    suspend fun getInfor(pageName: String): Result<InforResponse>

    /**
     * The device fields go with the plan name; the result is a MarketingPlanResponse, which
     * toMarketingPlan reduces to its first plan plus the response timeout, or null when the plan
     * list is empty or missing.
     */
    suspend fun getMarketingPlan(
        plan: String,
        deviceModel: String,
        manufacturer: String,
        product: String,
        brand: String
    ): Result<MarketingPlanResponse>

    /**
     * Takes the same device fields as getMarketingPlan, with planType in place of plan.
     */
    suspend fun activeMarketingPlan(
        deviceModel: String,
        planType: String,
        manufacturer: String,
        product: String,
        brand: String
    ): Result<ActiveMarketingPlanResponse>

    /**
     * Takes no device fields yet returns the same MarketingPlanResponse, so toMarketingPlan
     * applies here too.
     */
    suspend fun getMarketingPlanBox(): Result<MarketingPlanResponse>

    suspend fun getSportRank(seasonId: String): Result<SportRankResponse>

    suspend fun getSportRankGroup(seasonId: String): Result<SportRankGroupResponse>

    suspend fun getSportScheduleAndResult(seasonId: String): Result<SportScheduleAndResultResponse>

    suspend fun getLandingPage(): Result<LandingPageResponse>

    suspend fun getShoppertainmentList(movieId: String, chapterId: String): Result<ShoppertainmentResponse>

    suspend fun postShoppertainmentProduct(deviceId: String, chapterId: String, productId: String, duration: Int, session: String, movieId: String): Result<ShoppertainmentProductResponse>

    suspend fun postShoppertainmentListDevice(name: String, deviceId: String, chapterId: String, movieName: String, listDevices: List<Device>): Result<ShoppertainmentListDeviceResponse>

    suspend fun getGameInfo(key: String): Result<GameInfoResponse>

    suspend fun getAppsInformation(): Result<AppsInformationResponse>

    suspend fun getIpPublic(): Result<String>

    suspend fun getFirmwareInformation(): Result<FirmwareInformationResponse>

    suspend fun getCountry(): Result<CountryResponse>

    suspend fun getListCity(): Result<ListCityResponse>

    suspend fun getReportPlayer(
        itemId: String,
        chapterId: String,
        typeContent: String
    ): Result<ReportPlayerResponse>

    /**
     * reportIds is a list, so several report ids go out in one call.
     */
    suspend fun postReportPlayer(
        videoId: String,
        chapterId: String,
        refId: String,
        chapterRefId: String,
        appId: String,
        reportIds: List<String>
    ): Result<SendReportPlayerResponse>

    suspend fun getReversion(): Result<ReversionResponse>

    suspend fun getMenu(): Result<MenuResponse>

    /**
     * Returns the same MailboxListResponse as getMailboxList, but with no category or page
     * arguments.
     */
    suspend fun getTopMailBox(): Result<MailboxListResponse>

    suspend fun getMailboxCategory(): Result<MailboxCategoryResponse>

    /**
     * Pages by page number and limit, unlike the notification calls below, which take skip and
     * limit.
     */
    suspend fun getMailboxList(
        categoryId: String,
        page: Int,
        limit: Int
    ): Result<MailboxListResponse>

    suspend fun getMailboxDetail(categoryId: String, inboxId: String): Result<MailboxDetailResponse>

    suspend fun markReadAllMailBox(inboxIds: List<String>): Result<MailboxMarkReadAllResponse>

    suspend fun getNotification(skip: Int, limit: Int): Result<NotificationResponse>

    suspend fun getNotificationDetail(id: String): Result<NotificationDetailResponse>

    suspend fun getNotificationRoom(
        skip: Int,
        limit: Int
    ): Result<NotificationRoomResponse>

    suspend fun getMessageConfig(path: String): Result<MessageConfigResponse>

    /**
     * status is a plain String; the Notification model counts an entry as unread only when its
     * status equals "unread".
     */
    suspend fun markStateNotification(
        id: String,
        status: String
    ): Result<NotificationMarkStateResponse>

    /**
     * Box activation sends contact details (name, phone and address) instead of the device fields
     * that activeMarketingPlan sends.
     */
    suspend fun activeMarketingPlanBox(
        name: String,
        phone: String,
        address: String
    ): Result<ActiveMarketingPlanBoxResponse>

    suspend fun getTipsGuideInfo(): Result<TipsGuideResponse>

    suspend fun getPairingCode(isBoot: Boolean): Result<PairingCodeResponse>

    suspend fun getConfigQualityChannel(): Result<ConfigQualityChannelResponse>

    /**
     * The quality type goes out as a String, and the result is UpdateConfigQualityChannelResponse,
     * not the ConfigQualityChannelResponse that getConfigQualityChannel returns.
     */
    suspend fun updateConfigQualityChannel(qualityChannelType: String): Result<UpdateConfigQualityChannelResponse>

    /**
     * The OTT and multicast checks take the same content and event ids and share
     * CheckAccessContentResponse, so either result can go through one handler.
     */
    suspend fun checkAccessContentOTT(contentId: String, eventId: String): Result<CheckAccessContentResponse>

    suspend fun checkAccessContentMulticast(contentId: String, eventId: String): Result<CheckAccessContentResponse>

    suspend fun pingPause(
        id: String,
        type: String,
        eventId: String
    ): Result<PingStreamResponse>

    suspend fun pingPlay(id: String): Result<PingStreamResponse>

    /**
     * pingPlayHbo is overloaded by arity: a single token picks this form, while an operator id and
     * session id pick the form below, which shares its arguments with refreshTokenHbo.
     */
    suspend fun pingPlayHbo(token: String): Result<PingResponse>

    suspend fun pingEndHbo(token: String): Result<PingResponse>

    suspend fun pingPlayHbo(operatorId: String, sessionId: String): Result<PingResponse>

    suspend fun refreshTokenHbo(operatorId: String, sessionId: String): Result<PingResponse>

    /**
     * pingPlayV2 is overloaded on the body type: a PingStreamBody gets a parsed
     * PingStreamV2Response, while the ByteArray form below sends and returns raw bytes.
     */
    suspend fun pingPlayV2(
        id: String,
        body: PingStreamBody,
        type: String,
        eventId: String
    ): Result<PingStreamV2Response>

    suspend fun pingPlayV2(
        id: String,
        body: ByteArray,
        type: String,
        eventId: String
    ): Result<ByteArray>

    /**
     * The success value is a nullable String, so a successful call may still carry null.
     */
    suspend fun pushSignalGetLicenseSuccess(assetId: String, expiredTime: String): Result<String?>

    /**
     * Returns plain Unit with no Result, so the caller learns nothing of the outcome from its
     * return value.
     */
    suspend fun logCheckIpv6(): Unit

    /**
     * Returns a SubscribeMessagePayload, the type PingCCUClient emits from
     * getSubscribedMessageFlow, so a message fetched this way can be handled like one from the
     * broker.
     */
    suspend fun getPingCcuBackupMessage(itemId: String, chapterId: String, episodeId: String, playlistId: String): Result<SubscribeMessagePayload>

    /**
     * Its nine parameters are exactly the union of the three narrower updates below: enableMqtt
     * alone, the four retry values and the four mode options.
     */
    suspend fun updateAllMqttConfig(
        enableMqtt: Boolean,
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int,
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit>

    suspend fun updateEnableMqttConfig(enableMqtt: Boolean): Result<Unit>

    suspend fun updateMqttAutomaticRetryConfig(
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int
    ): Result<Unit>

    suspend fun updateMqttOptionsConfig(
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit>
}
