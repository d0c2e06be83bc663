/*
 * Wraps the app's Retrofit endpoints for mailbox, notifications, configuration, marketing plans,
 * player reports, shoppertainment, stream pings and box firmware, so each returns a Result instead
 * of a raw response. Most methods run their request inside the inherited tryCatchAnyErrors.
 * Several endpoints take full URLs built from Platform fields, some through lazily cached base
 * paths. A few methods also write to SharedPreferences: clearUser wipes the session, and the
 * quality-channel calls switch IPTV mode. The HBO ping methods and getFirmwareInformation build
 * their Result themselves rather than using tryCatchAnyErrors.
 */
package com.valrato.modules.data.source

import android.content.Context

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.ActiveMarketingPlanResponse
import com.valrato.modules.data.model.remote.FirmwareInformationResponse
import com.valrato.modules.data.model.remote.toFirmwareInformationResponse
import com.valrato.modules.data.model.remote.body.ActiveMarketingPlanBoxBody
import com.valrato.modules.data.model.remote.body.MailboxMarkReadAllBody
import com.valrato.modules.data.model.remote.body.NotificationMarkStateBody
import com.valrato.modules.data.model.remote.body.UpdateConfigQualityChannelBody
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody
import com.valrato.modules.data.model.remote.body.drm.SignalLicenseSuccessBody
import com.valrato.modules.data.model.remote.body.shoppertainment.Device
import com.valrato.modules.data.model.remote.body.shoppertainment.ShoppertainmentListDeviceBody
import com.valrato.modules.data.model.remote.body.shoppertainment.ShoppertainmentProductBody
import com.valrato.modules.data.model.remote.body.user.ReportPlayerBody
import com.valrato.modules.data.model.remote.drm.PingResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.remote.RetrofitApiDefaults
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import kotlinx.coroutines.CancellationException

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor's context, dispatcher and preferences are also handed to RemoteDataSource, so
 * this class and its base share the same SharedPreferences instance.
 */
class UtilsRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
    private val platform: Platform,
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {

    /**
     * Built on first use from the IPv6 check host alone, always over https, and then cached for
     * the life of this instance.
     */
    private val apiCheckIpv6 by lazy {
        "https://${platform.hostCheckIpv6}/check/ipv6"
    }

    /**
     * getFirmwareInformation and getAppsInformation append their paths directly to this value; no
     * separator is added here.
     */
    private val apiBoxClient by lazy {
        "${platform.apiUrl}/${platform.subApiBoxClient}/${platform.apiBoxClient}"
    }

    /**
     * Base path for loyalty endpoints, used by getListCity as "$apiLoyalty/city".
     */
    private val apiLoyalty by lazy {
        "${platform.apiUrl}/${platform.subApiUrlLoyalty}/${platform.apiVersionLoyalty}"
    }

    /**
     * Base path for promo v2, shared by getMarketingPlan and the device overload of
     * activeMarketingPlan.
     */
    private val apiPromoV2 by lazy {
        "${platform.apiUrl}/${platform.subApiUrlPromo}/${platform.apiVersionPromo}"
    }

    /**
     * Resets the stored session rather than deleting it: strings become empty, the session becomes
     * 0 and login becomes false. The filter-label group is set to the single value "anonymous",
     * not an empty list, so label filtering still has a group to match.
     */
    override fun clearUser() {
        sharedPreferences.run {
            saveUserSession(0L)
            saveUserId("")
            saveUserPhone("")
            saveUserName("")
            saveUserLogin(false)
            saveAccessToken("")
            saveAccessTokenType("")
            updateRevision("")
            resetEnableDebugView()
            saveSubContract("")
            saveUserContractSessionType("")
            saveUserAllowPin("")
            saveUserInfoGroupForFilterLabel(listOf("anonymous"))
            resetLoginQueueInformation()
        }
    }

    suspend fun checkAccessContentOTT(contentId: String, eventId: String) = tryCatchAnyErrors {
        apis.checkAccessContentOTT(contentId, eventId)
    }

    suspend fun checkAccessContentMulticast(contentId: String, eventId: String) = tryCatchAnyErrors {
        apis.checkAccessContentMulticast(contentId, eventId)
    }

    /**
     * The season id is passed to the default helper as its sportId argument; the same applies to
     * both rank methods below.
     */
    suspend fun getSportScheduleAndResult(seasonId: String) = tryCatchAnyErrors {
        RetrofitApiDefaults.getSportSchedulesOrResultsDefault(apis = apis, sportId = seasonId)
    }

    suspend fun getSportRank(seasonId: String) = tryCatchAnyErrors {
        RetrofitApiDefaults.getSportRankDefault(apis = apis, sportId = seasonId)
    }

    suspend fun getSportRankGroup(seasonId: String) = tryCatchAnyErrors {
        RetrofitApiDefaults.getSportRankGroupDefault(apis = apis, sportId = seasonId)
    }

    suspend fun getMailboxCategory() = tryCatchAnyErrors {
        apis.getMailboxCategory()
    }

    /**
     * page and limit are forwarded unchanged; no range check is done here.
     */
    suspend fun getMailboxList(categoryId: String, page: Int, limit: Int) = tryCatchAnyErrors {
        apis.getMailboxList(categoryId, page, limit)
    }

    suspend fun getMailboxDetail(categoryId: String, inboxId: String) = tryCatchAnyErrors {
        apis.getMailboxDetail(categoryId, inboxId)
    }

    suspend fun getTopMailBox() = tryCatchAnyErrors {
        apis.getTopMailbox()
    }

    /**
     * The id list is wrapped as is, so an empty or duplicated list reaches the server unchanged.
     */
    suspend fun markReadAllMailBox(inboxIds: List<String>) = tryCatchAnyErrors {
        val bodyRequest = MailboxMarkReadAllBody(inboxIds)
        apis.markReadAllMailBox(bodyRequest)
    }

    suspend fun getListCity() = tryCatchAnyErrors {
        apis.getListCity(
            url = "$apiLoyalty/city"
        )
    }

    suspend fun getCountry() = tryCatchAnyErrors {
        apis.getCountry()
    }

    suspend fun getMenu() = tryCatchAnyErrors {
        apis.getMenu()
    }

    suspend fun getConfig() = tryCatchAnyErrors {
        apis.getConfigs()
    }

    /**
     * The second block receives the response, which may be null. IPTV mode is changed only when
     * the code is 200 and the type is exactly "IPTV" or "OTT". For example, 200 with "OTT" calls
     * setIptvMode(false), while 200 with any other type, or a null code or data, leaves the stored
     * mode untouched.
     */
    suspend fun getConfigQualityChannel() = tryCatchAnyErrors({
        apis.getConfigQualityChannel(macAddress = sharedPreferences.macAddress())
    }, { response ->
        response?.let { re ->
            re.code?.let { code ->
                if (code == 200) {
                    when (re.data?.qualityChannelType) {
                        "IPTV" -> {
                            sharedPreferences.setIptvMode(true)
                        }
                        "OTT" -> {
                            sharedPreferences.setIptvMode(false)
                        }
                    }
                }
            }
        }
    })

    suspend fun updateConfigQualityChannel(
        updateConfigQualityChannelBody: UpdateConfigQualityChannelBody
    ) = tryCatchAnyErrors({
        // The device is identified by its stored MAC address, as in getConfigQualityChannel.
        apis.updateConfigQualityChannel(sharedPreferences.macAddress(), updateConfigQualityChannelBody)
    }, { response ->
        // Apply the newly saved channel type once the server accepts it
        if (response?.code == 200) {
            // The mode comes from the request body, not from the response data, so the reply only
            // has to carry code 200. Any other type value leaves the mode unchanged.
            when (updateConfigQualityChannelBody.qualityChannelType) {
                "IPTV" -> sharedPreferences.setIptvMode(true)
                "OTT" -> sharedPreferences.setIptvMode(false)
            }
        }
    })

    suspend fun getLandingPage() = tryCatchAnyErrors {
        apis.getLandingPage()
    }

    suspend fun getInformationFetchKey(
        event: String,
        contentId: String,
        eventId: String
    ) = tryCatchAnyErrors {
        apis.getInformationFetchKey(event, contentId, eventId)
    }

    suspend fun getTipsGuideInfo() = tryCatchAnyErrors {
        // The key is fixed to "tips"; no other guide key is reachable through this method.
        apis.getTipsGuideInfo(key = "tips")
    }

    suspend fun getMarketingPlan(
        plan: String,
        deviceModel: String,
        manufacturer: String,
        product: String,
        brand: String
    ) = tryCatchAnyErrors {
        // plan becomes the last path segment; for example, plan "abc" requests
        // "$apiPromoV2/marketing/abc".
        apis.getMarketingPlanV2(
            "$apiPromoV2/marketing/$plan",
            deviceModel,
            manufacturer,
            product,
            brand
        )
    }

    suspend fun getMarketingPlanBox() = tryCatchAnyErrors {
        // Uses the stored user phone, which clearUser resets to an empty string.
        apis.getMarketingPlanBox(phone = sharedPreferences.userPhone())
    }

    suspend fun getMessageConfig(path: String) = tryCatchAnyErrors {
        // path is appended directly after the API version, so it must carry its own leading
        // separator, for example "/x".
        apis.getMessageConfig("${platform.apiUrl}/${platform.subApiUrl}/${platform.apiVersion}$path")
    }

    suspend fun getInfor(pageName: String) = tryCatchAnyErrors {
        // pageName is appended directly to apiLandingPage and followed by "/block".
        apis.getInfor(url = "${platform.apiLandingPage}$pageName/block")
    }

    suspend fun activeMarketingPlan(
        deviceModel: String,
        planType: String,
        manufacturer: String,
        product: String,
        brand: String
    ): Result<ActiveMarketingPlanResponse> {
        // The promo key is computed before the request is launched
        val key = Utils.md5PromoKey(platform, sharedPreferences)
        // Because key is computed outside this wrapper, any exception from Utils.md5PromoKey
        // reaches the caller directly instead of being handled by tryCatchAnyErrors.
        return tryCatchAnyErrors {
            apis.activeMarketingPlanV2(
                "$apiPromoV2/marketing/marketing_plan",
                deviceModel,
                manufacturer,
                product,
                brand,
                key,
                planType
            )
        }
    }

    /**
     * This overload targets the box endpoint. Its body is built from the stored MAC address, with
     * fields ordered mac, phone, address, name rather than in parameter order.
     */
    suspend fun activeMarketingPlan(
        name: String,
        phone: String,
        address: String
    ) = tryCatchAnyErrors {
        val bodyRequest = ActiveMarketingPlanBoxBody(
            sharedPreferences.macAddress(),
            phone,
            address,
            name
        )
        apis.activeMarketingPlanBox(
            deviceModel = Utils.model(),
            body = bodyRequest
        )
    }

    suspend fun getAppVersion() = tryCatchAnyErrors {
        apis.getAppVersion()
    }

    suspend fun getReportPlayer(
        itemId: String,
        chapterId: String,
        typeContent: String
    ) = tryCatchAnyErrors {
        apis.getReportPlayer(itemId, chapterId, typeContent)
    }

    /**
     * All six arguments go into ReportPlayerBody in the order received.
     */
    suspend fun postReportPlayer(
        videoId: String,
        chapterId: String,
        refId: String,
        chapterRefId: String,
        appId: String,
        reportIds: List<String>
    ) = tryCatchAnyErrors {
        val bodyRequest = ReportPlayerBody(
            videoId,
            chapterId,
            refId,
            chapterRefId,
            appId,
            reportIds
        )
        apis.postReportPlayer(bodyRequest)
    }

    suspend fun getShoppertainmentList(
        movieId: String,
        chapterId: String
    ) = tryCatchAnyErrors {
        apis.getShoppertainmentList(movieId, chapterId)
    }

    suspend fun postShoppertainmentListDevice(
        name: String,
        deviceId: String,
        chapterId: String,
        movieName: String,
        listDevices: List<Device>
    ) = tryCatchAnyErrors {
        // The device list is placed in the body unchanged, so an empty list is still posted.
        val bodyRequest = ShoppertainmentListDeviceBody(
            name,
            deviceId,
            chapterId,
            movieName,
            listDevices
        )
        apis.postShoppertainmentListDevice(bodyRequest)
    }

    suspend fun postShoppertainmentProduct(
        deviceId: String,
        chapterId: String,
        productId: String,
        duration: Int,
        session: String,
        movieId: String
    ) = tryCatchAnyErrors {
        val bodyRequest = ShoppertainmentProductBody(
            deviceId,
            chapterId,
            productId,
            duration,
            session,
            movieId
        )
        apis.postShoppertainmentProduct(bodyRequest)
    }

    /**
     * There are three pingPlay overloads: one with only the id, one with a typed PingStreamBody
     * and one with raw bytes. The compile-time type of body picks the endpoint variant.
     */
    suspend fun pingPlay(id: String) = tryCatchAnyErrors {
        apis.pingPlayStream(id)
    }

    suspend fun pingPause(
        id: String,
        type: String,
        eventId: String
    ) = tryCatchAnyErrors {
        apis.pingPauseStream(id, type, eventId)
    }

    suspend fun pushSignalGetLicenseSuccess(
        assetId: String,
        expiredTime: String
    ) = tryCatchAnyErrors {
        // The expiry string is sent as the body's exp field without parsing.
        apis.pushSignalGetLicenseSuccess(
            SignalLicenseSuccessBody(
                assetId = assetId,
                exp = expiredTime
            )
        )
    }

    suspend fun pingPlay(
        id: String,
        body: PingStreamBody,
        type: String,
        eventId: String
    ) = tryCatchAnyErrors {
        apis.pingPlayStream(id, body, type, eventId)
    }

    suspend fun pingPlay(
        id: String,
        body: ByteArray,
        type: String,
        eventId: String
    ) = tryCatchAnyErrors {
        apis.pingPlayStream(id, body, type, eventId)
    }

    /**
     * Never returns a failure Result. Any HTTP status and any non-cancellation exception become
     * Result.Success carrying a PingResponse. Cancellation is rethrown so the calling coroutine
     * still stops.
     */
    suspend fun pingEndHbo(token: String) = try {
        val data = RetrofitApiDefaults.pingEndHboDefault(apis = apis, token = token)
        val body = data.body()
        val value = body ?: PingResponse()
        // A success status sets the message to "success". Otherwise the error body text is used,
        // then the HTTP message, then an empty string. For example, 404 with the error body "not
        // found" gives code 404 and message "not found".
        val status = if (data.isSuccessful) "success"
        else data.errorBody()?.string() ?: data.message() ?: ""
        Result.Success(value.copy(code = data.code(), message = status))
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        // On an exception, the code stays at PingResponse's default and the message is the
        // exception's message, or an empty string.
        Result.Success(PingResponse(message = exception.message ?: ""))
    }

    /**
     * Any exception but the coroutine's cancellation is swallowed into an empty PingResponse, so
     * callers see only the default status rather than a failure.
     */
    suspend fun pingPlayHbo(token: String) = try {
        val data = RetrofitApiDefaults.pingPlayHboDefault(apis = apis, token = token)
        val body = data.body()
        val value = body ?: PingResponse()
        Result.Success(value.copy(code = data.code()))
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        Result.Success(PingResponse())
    }

    /**
     * Has no try block, so network or parsing exceptions reach the caller. A non-2xx reply still
     * returns Success, with only the code set and the body replaced by a default PingResponse when
     * it is absent.
     */
    suspend fun refreshTokenHbo(refreshToken: String, token: String): Result.Success<PingResponse> {
        val data = RetrofitApiDefaults.refreshTokenHboDefault(apis = apis, refreshToken = refreshToken, token = token)
        val body = data.body()
        val value = body ?: PingResponse()
        return Result.Success(value.copy(code = data.code()))
    }

    /**
     * Handles responses and exceptions the same way as the single-argument overload, only adding
     * contentCode to the request.
     */
    suspend fun pingPlayHbo(token: String, contentCode: String) = try {
        val data = RetrofitApiDefaults.pingPlayHboExtendedDefault(apis = apis, token = token, contentCode = contentCode)
        val body = data.body()
        val value = body ?: PingResponse()
        Result.Success(value.copy(code = data.code()))
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        Result.Success(PingResponse())
    }

    suspend fun markStateNotification(id: String, status: String) = tryCatchAnyErrors {
        // The status string is sent in the body, while id selects the inbox entry in the request.
        val body = NotificationMarkStateBody(status)
        apis.markStateNotification(inboxId = id, body = body)
    }

    suspend fun getNotificationDetail(id: String) = tryCatchAnyErrors {
        apis.getNotificationDetail(id)
    }

    /**
     * Uses skip and limit offsets rather than page numbers; both are forwarded unchanged, as in
     * getNotificationRoom.
     */
    suspend fun getNotification(skip: Int, limit: Int) = tryCatchAnyErrors {
        apis.getNotification(skip, limit)
    }

    suspend fun getNotificationRoom(skip: Int, limit: Int) = tryCatchAnyErrors {
        apis.getNotificationRoom(skip, limit)
    }

    suspend fun getPairingCode(isBoot: Boolean) = tryCatchAnyErrors {
        // The model comes from a Utils extension on platform, and isBoot is sent as 1 or 0.
        apis.getPairingCode(
            model = with(Utils) { platform.modelCast() },
            deviceName = Utils.bluetoothDeviceName(context),
            boot = if (isBoot) 1 else 0
        )
    }

    suspend fun getReversion() = tryCatchAnyErrors {
        apis.getReversion()
    }

    suspend fun getIpPublic() = tryCatchAnyErrors {
        RetrofitApiDefaults.getIpPublicDefault(apis = apis)
    }

    /**
     * Returns Unit and discards the wrapped Result, so callers cannot tell whether the log request
     * succeeded.
     */
    suspend fun logCheckIpv6() {
        tryCatchAnyErrors {
            val url = apiCheckIpv6
            // Boxes are identified by MAC address, other devices by Android id
            val did = if (platform is Box) sharedPreferences.macAddress()
            else sharedPreferences.androidId()
            // An anonymous check sends an empty user id; the user id is sent only while userLogin
            // is true.
            val uid = if (sharedPreferences.userLogin()) sharedPreferences.userId()
            else ""

            apis.logCheckIPv6(url, did, uid)
        }
    }

    /**
     * Always returns Success. A null response, a null body or any exception yields a default
     * FirmwareInformationResponse.
     */
    suspend fun getFirmwareInformation() = run {
        try {
            val data = apis.getFirmwareInformation(
                "${apiBoxClient}upgrade"
            )
            // The raw body stream is parsed by toFirmwareInformationResponse instead of a
            // converter, and a null at any step falls back to the default.
            val value = data?.body()?.byteStream()?.toFirmwareInformationResponse() ?: FirmwareInformationResponse()
            Result.Success(value)
        } catch (e : Exception) {
            Result.Success(FirmwareInformationResponse())
        }
    }

    suspend fun getAppsInformation() = tryCatchAnyErrors {
        // Appends "apps/upgrade" to apiBoxClient, in the same way as the firmware request appends
        // "upgrade".
        apis.getAppsInformation(
            url = "${apiBoxClient}apps/upgrade"
        )
    }

    suspend fun getGameInfo(
        key: String
    ) = tryCatchAnyErrors {
        apis.getGameInfo(key)
    }

    suspend fun getPingCcuBackupMessage(
        itemId: String,
        chapterId: String,
        episodeId: String,
        playlistId: String
    ) = tryCatchAnyErrors {
        // All four ids are forwarded unchanged to the backup message endpoint.
        apis.getPingCcuBackupMessage(itemId, chapterId, episodeId, playlistId)
    }
}
