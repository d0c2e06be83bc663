package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.drm.DrmKeyLive;
import com.valrato.modules.data.model.drm.DrmKeyVod;
import com.valrato.modules.data.model.remote.ActiveMarketingPlanBoxResponse;
import com.valrato.modules.data.model.remote.ActiveMarketingPlanResponse;
import com.valrato.modules.data.model.remote.AppVersionResponse;
import com.valrato.modules.data.model.remote.AppsInformationResponse;
import com.valrato.modules.data.model.remote.FirmwareInformationResponse;
import com.valrato.modules.data.model.remote.GameInfoResponse;
import com.valrato.modules.data.model.remote.InforResponse;
import com.valrato.modules.data.model.remote.LandingPageResponse;
import com.valrato.modules.data.model.remote.ListCityResponse;
import com.valrato.modules.data.model.remote.MarketingPlanResponse;
import com.valrato.modules.data.model.remote.ReportPlayerResponse;
import com.valrato.modules.data.model.remote.ReversionResponse;
import com.valrato.modules.data.model.remote.SendReportPlayerResponse;
import com.valrato.modules.data.model.remote.TipsGuideResponse;
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody;
import com.valrato.modules.data.model.remote.body.shoppertainment.Device;
import com.valrato.modules.data.model.remote.config.MessageConfigResponse;
import com.valrato.modules.data.model.remote.drm.CheckAccessContentResponse;
import com.valrato.modules.data.model.remote.drm.InformationFetchKeyResponse;
import com.valrato.modules.data.model.remote.drm.PingResponse;
import com.valrato.modules.data.model.remote.drm.PingStreamResponse;
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response;
import com.valrato.modules.data.model.remote.notification.MailboxCategoryResponse;
import com.valrato.modules.data.model.remote.notification.MailboxDetailResponse;
import com.valrato.modules.data.model.remote.notification.MailboxListResponse;
import com.valrato.modules.data.model.remote.notification.MailboxMarkReadAllResponse;
import com.valrato.modules.data.model.remote.notification.NotificationDetailResponse;
import com.valrato.modules.data.model.remote.notification.NotificationMarkStateResponse;
import com.valrato.modules.data.model.remote.notification.NotificationResponse;
import com.valrato.modules.data.model.remote.notification.NotificationRoomResponse;
import com.valrato.modules.data.model.remote.pairing.PairingCodeResponse;
import com.valrato.modules.data.model.remote.playos.ConfigQualityChannelResponse;
import com.valrato.modules.data.model.remote.playos.ConfigResponse;
import com.valrato.modules.data.model.remote.playos.MenuResponse;
import com.valrato.modules.data.model.remote.playos.UpdateConfigQualityChannelResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentListDeviceResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentProductResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentResponse;
import com.valrato.modules.data.model.remote.sport.SportRankGroupResponse;
import com.valrato.modules.data.model.remote.sport.SportRankResponse;
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse;
import com.valrato.modules.data.model.remote.user.CountryResponse;
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin suspend functions as seen from Java. The trailing Continuation receives the outcome. The
 * returned Object is either the value itself or the coroutine suspension marker, so Java callers
 * must handle both. Nearly every result is wrapped in Result.
 */
public interface UtilsRepository {

    @Nullable
    Object getAppVersion(@NotNull Continuation<? super Result<AppVersionResponse>> continuation);

    @Nullable
    Object getInformationFetchKeyOpenApp(
            @NotNull Continuation<? super Result<InformationFetchKeyResponse>> continuation);

    @Nullable
    Object getInformationFetchKeyEnterEventDetail(@NotNull String eventId, @NotNull String url,
            @NotNull Continuation<? super Result<InformationFetchKeyResponse>> continuation);

    /**
     * VOD and live keys have separate insert, delete and get methods, each keyed by contentId, and
     * separate result types. Use the VOD set together with the VOD set and the live set together
     * with the live set.
     */
    @Nullable
    Object insertDrmKeyVod(@NotNull String contentId, @NotNull byte[] content,
            @NotNull Continuation<? super Result<Long>> continuation);

    @Nullable
    Object deleteDrmKeyVod(@NotNull String contentId, @NotNull Continuation<? super Result<Integer>> continuation);

    @Nullable
    Object getDrmKeyVod(@NotNull String contentId, @NotNull Continuation<? super Result<DrmKeyVod>> continuation);

    @Nullable
    Object insertDrmKeyLive(@NotNull String contentId, @NotNull byte[] content,
            @NotNull Continuation<? super Result<Long>> continuation);

    @Nullable
    Object deleteDrmKeyLive(@NotNull String contentId, @NotNull Continuation<? super Result<Integer>> continuation);

    @Nullable
    Object getDrmKeyLive(@NotNull String contentId, @NotNull Continuation<? super Result<DrmKeyLive>> continuation);

    @Nullable
    Object getConfig(@NotNull Continuation<? super Result<ConfigResponse>> continuation);

    @Nullable
    Object getInfor(@NotNull String boxId, @NotNull Continuation<? super Result<InforResponse>> continuation);

    /**
     * The five String parameters share one type, so the compiler will not catch a swapped token,
     * boxId, deviceId, box or version. Keep this order in step with activeMarketingPlan.
     */
    @Nullable
    Object getMarketingPlan(@NotNull String token, @NotNull String boxId, @NotNull String deviceId,
            @NotNull String box, @NotNull String version,
            @NotNull Continuation<? super Result<MarketingPlanResponse>> continuation);

    /**
     * Same parameter list and order as getMarketingPlan, but returns the activation response type.
     */
    @Nullable
    Object activeMarketingPlan(@NotNull String token, @NotNull String boxId, @NotNull String deviceId,
            @NotNull String box, @NotNull String version,
            @NotNull Continuation<? super Result<ActiveMarketingPlanResponse>> continuation);

    @Nullable
    Object getMarketingPlanBox(@NotNull Continuation<? super Result<MarketingPlanResponse>> continuation);

    @Nullable
    Object getSportRank(@NotNull String info, @NotNull Continuation<? super Result<SportRankResponse>> continuation);

    @Nullable
    Object getSportRankGroup(@NotNull String info,
            @NotNull Continuation<? super Result<SportRankGroupResponse>> continuation);

    @Nullable
    Object getSportScheduleAndResult(@NotNull String info,
            @NotNull Continuation<? super Result<SportScheduleAndResultResponse>> continuation);

    @Nullable
    Object getLandingPage(@NotNull Continuation<? super Result<LandingPageResponse>> continuation);

    @Nullable
    Object getShoppertainmentList(@NotNull String token, @NotNull String boxId,
            @NotNull Continuation<? super Result<ShoppertainmentResponse>> continuation);

    @Nullable
    Object postShoppertainmentProduct(
            @NotNull String info,
            @NotNull String boxId,
            @NotNull String platformId,
            int quantity,
            @NotNull String productCode,
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<ShoppertainmentProductResponse>> continuation);

    @Nullable
    Object postShoppertainmentListDevice(
            @NotNull String token,
            @NotNull String boxId,
            @NotNull String platformId,
            @NotNull String deviceId,
            @NotNull List<Device> devices,
            @NotNull Continuation<? super Result<ShoppertainmentListDeviceResponse>> continuation);

    @Nullable
    Object getGameInfo(@NotNull String info, @NotNull Continuation<? super Result<GameInfoResponse>> continuation);

    @Nullable
    Object getAppsInformation(@NotNull Continuation<? super Result<AppsInformationResponse>> continuation);

    /**
     * Completes with a plain String rather than a response model.
     */
    @Nullable
    Object getIpPublic(@NotNull Continuation<? super Result<String>> continuation);

    @Nullable
    Object getFirmwareInformation(@NotNull Continuation<? super Result<FirmwareInformationResponse>> continuation);

    @Nullable
    Object getCountry(@NotNull Continuation<? super Result<CountryResponse>> continuation);

    @Nullable
    Object getListCity(@NotNull Continuation<? super Result<ListCityResponse>> continuation);

    @Nullable
    Object getReportPlayer(@NotNull String device, @NotNull String contentId, @NotNull String deviceId,
            @NotNull Continuation<? super Result<ReportPlayerResponse>> continuation);

    @Nullable
    Object postReportPlayer(
            @NotNull String info,
            @NotNull String boxId,
            @NotNull String contentId,
            @NotNull String reason,
            @NotNull String platform,
            @NotNull List<String> fileImagePath,
            @NotNull Continuation<? super Result<SendReportPlayerResponse>> continuation);

    @Nullable
    Object getReversion(@NotNull Continuation<? super Result<ReversionResponse>> continuation);

    @Nullable
    Object getMenu(@NotNull Continuation<? super Result<MenuResponse>> continuation);

    @Nullable
    Object getTopMailBox(@NotNull Continuation<? super Result<MailboxListResponse>> continuation);

    @Nullable
    Object getMailboxCategory(@NotNull Continuation<? super Result<MailboxCategoryResponse>> continuation);

    /**
     * Paged by startIndex and pageSize exactly as passed. This contract sets no range for either
     * value.
     */
    @Nullable
    Object getMailboxList(@NotNull String token, int startIndex, int pageSize,
            @NotNull Continuation<? super Result<MailboxListResponse>> continuation);

    @Nullable
    Object getMailboxDetail(@NotNull String info, @NotNull String mailId,
            @NotNull Continuation<? super Result<MailboxDetailResponse>> continuation);

    @Nullable
    Object markReadAllMailBox(@NotNull List<String> mailMarkList,
            @NotNull Continuation<? super Result<MailboxMarkReadAllResponse>> continuation);

    @Nullable
    Object getNotification(int startIndex, int pageSize,
            @NotNull Continuation<? super Result<NotificationResponse>> continuation);

    @Nullable
    Object getNotificationDetail(@NotNull String notificationId,
            @NotNull Continuation<? super Result<NotificationDetailResponse>> continuation);

    @Nullable
    Object getNotificationRoom(int startIndex, int pageSize,
            @NotNull Continuation<? super Result<NotificationRoomResponse>> continuation);

    @Nullable
    Object getMessageConfig(@NotNull String info,
            @NotNull Continuation<? super Result<MessageConfigResponse>> continuation);

    @Nullable
    Object markStateNotification(@NotNull String boxId, @NotNull String notificationId,
            @NotNull Continuation<? super Result<NotificationMarkStateResponse>> continuation);

    /**
     * Puts deviceId before boxId, the reverse of the other marketing-plan methods. Positional
     * String arguments copied from those calls would swap silently.
     */
    @Nullable
    Object activeMarketingPlanBox(@NotNull String deviceId, @NotNull String boxId, @NotNull String platformId,
            @NotNull Continuation<? super Result<ActiveMarketingPlanBoxResponse>> continuation);

    @Nullable
    Object getTipsGuideInfo(@NotNull Continuation<? super Result<TipsGuideResponse>> continuation);

    /**
     * refresh is passed straight through. Its effect is decided by the implementation.
     */
    @Nullable
    Object getPairingCode(boolean refresh, @NotNull Continuation<? super Result<PairingCodeResponse>> continuation);

    @Nullable
    Object getConfigQualityChannel(@NotNull Continuation<? super Result<ConfigQualityChannelResponse>> continuation);

    @Nullable
    Object updateConfigQualityChannel(@NotNull String channelId,
            @NotNull Continuation<? super Result<UpdateConfigQualityChannelResponse>> continuation);

    /**
     * Same parameters and response type as checkAccessContentMulticast. Only the method chosen
     * distinguishes the OTT check.
     */
    @Nullable
    Object checkAccessContentOTT(@NotNull String contentId, @NotNull String kind,
            @NotNull Continuation<? super Result<CheckAccessContentResponse>> continuation);

    @Nullable
    Object checkAccessContentMulticast(@NotNull String contentId, @NotNull String kind,
            @NotNull Continuation<? super Result<CheckAccessContentResponse>> continuation);

    @Nullable
    Object pingPause(@NotNull String contentId, @NotNull String startTime, @NotNull String uuid,
            @NotNull Continuation<? super Result<PingStreamResponse>> continuation);

    @Nullable
    Object pingPlay(@NotNull String uuid, @NotNull Continuation<? super Result<PingStreamResponse>> continuation);

    /**
     * Overloaded with the three-argument pingPlayHbo below, which also takes a profile. The
     * argument count picks the overload.
     */
    @Nullable
    Object pingPlayHbo(@NotNull String uuid, @NotNull Continuation<? super Result<PingResponse>> continuation);

    @Nullable
    Object pingEndHbo(@NotNull String uuid, @NotNull Continuation<? super Result<PingResponse>> continuation);

    @Nullable
    Object pingPlayHbo(@NotNull String uuid, @NotNull String profile,
            @NotNull Continuation<? super Result<PingResponse>> continuation);

    @Nullable
    Object refreshTokenHbo(@NotNull String uuid, @NotNull String token,
            @NotNull Continuation<? super Result<PingResponse>> continuation);

    /**
     * Typed-body overload that returns a parsed PingStreamV2Response. The Continuation type
     * argument is erased, so the overloads differ only by the body's type, PingStreamBody here and
     * byte[] below.
     */
    @Nullable
    Object pingPlayV2(@NotNull String uuid, @NotNull PingStreamBody body, @NotNull String macHash,
            @NotNull String encryptData, @NotNull Continuation<? super Result<PingStreamV2Response>> continuation);

    /**
     * Raw-bytes overload. The request body goes in as bytes and the result comes back as bytes,
     * with no parsing at this level.
     */
    @Nullable
    Object pingPlayV2(@NotNull String uuid, @NotNull byte[] body, @NotNull String macHash,
            @NotNull String encryptData, @NotNull Continuation<? super Result<byte[]>> continuation);

    /**
     * pingRequest goes in as a String and the outcome comes back as a String.
     */
    @Nullable
    Object pushSignalGetLicenseSuccess(@NotNull String uuid, @NotNull String pingRequest,
            @NotNull Continuation<? super Result<String>> continuation);

    /**
     * The only method that completes with bare Unit instead of a Result, so callers get no success
     * or failure value.
     */
    @Nullable
    Object logCheckIpv6(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getPingCcuBackupMessage(
            @NotNull String deviceId,
            @NotNull String userId,
            @NotNull String profile,
            @NotNull String token,
            @NotNull Continuation<? super Result<SubscribeMessagePayload>> continuation);

    /**
     * Sets every MQTT option in one call. maxRetryCount, retryDelay, keepAlive and qos are four
     * consecutive ints, so a reordering compiles and silently mixes values. The three methods
     * below update subsets of these settings.
     */
    @Nullable
    Object updateAllMqttConfig(
            boolean enableMqtt,
            boolean automaticRetry,
            int maxRetryCount,
            int retryDelay,
            int keepAlive,
            int qos,
            boolean cleanSession,
            int timeout,
            boolean enableLog,
            @NotNull Continuation<? super Result<Unit>> continuation);

    @Nullable
    Object updateEnableMqttConfig(boolean isEnabled, @NotNull Continuation<? super Result<Unit>> continuation);

    /**
     * Retry subset. timeout is grouped here, but in updateAllMqttConfig it comes after
     * cleanSession.
     */
    @Nullable
    Object updateMqttAutomaticRetryConfig(
            boolean automaticRetry,
            int maxRetryCount,
            int retryDelay,
            int timeout,
            @NotNull Continuation<? super Result<Unit>> continuation);

    /**
     * cleanSession comes before qos here but after it in updateAllMqttConfig. The types differ, so
     * a swap fails to compile rather than mixing values.
     */
    @Nullable
    Object updateMqttOptionsConfig(
            int keepAlive,
            boolean cleanSession,
            int qos,
            boolean enableLog,
            @NotNull Continuation<? super Result<Unit>> continuation);
}
