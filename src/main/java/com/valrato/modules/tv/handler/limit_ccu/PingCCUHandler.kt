/*
 * Runs a concurrent-viewing check for one piece of content over a publish/subscribe proxy.
 * bindData turns a Request into a topic and a start payload; start stamps that payload with the
 * current epoch second and publishes it on a background coroutine. If the proxy is offline or a
 * PingCCUException comes back, the payload is kept so retryStart can send it again.
 * startObserveMessage collects subscribed messages, keeps those that match the stamped start
 * payload, reports them to tracking and hands them to the callback on the main thread. stop
 * publishes a copy of the start payload with the stop action, so bindData must come before start
 * and stop.
 */
package com.valrato.modules.tv.handler.limit_ccu

import android.content.Context
import android.os.Build
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.ping_ccu.models.PingCCUException
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.ping_ccu.remote.PublishMessagePayload
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PingCCUHandler(
    private val context: Context,
    private val pingCCUProxy: PingCCUProxy,
    private val trackingProxy: LimitCcuTrackingProxy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Stays empty until bindData runs; servicePingCcuIsBound treats an empty topic as unbound.
     */
    private var topic: String = ""
    /**
     * Null until bindData runs. start replaces it with a copy carrying createdTime, and incoming
     * messages are matched against that value.
     */
    private var startPayload: PublishMessagePayload? = null
    /**
     * Makes each incoming message's match check, tracking call and callback finish before the next
     * message is handled.
     */
    private val mutex by lazy {
        Mutex()
    }

    /**
     * Read only by servicePingCcuIsBound and cleared by resetData; building payloads reads the
     * request passed to bindData directly.
     */
    private var currentRequest: Request? = null
    /**
     * Holds the last payload that could not be sent because the proxy was offline or a
     * PingCCUException came back. A successful publish or resetData clears it.
     */
    private var retryPayload: PublishMessagePayload? = null
    /**
     * Set by publishStop to the unstamped stop copy, or to null when there is no start payload.
     */
    private var stopPayload: PublishMessagePayload? = null
    private var observeJob: Job? = null
    private var callback: Callback? = null

    interface Callback {
        fun onMessageReceived(message: SubscribeMessageModel)
    }

    data class Request(
        val typeId: String = "",
        val type: String = "",
        val contract: String = "",
        val userId: String = "",
        val profileId: String = "",
        val contentType: String = "",
        val chapterId: String = "",
        val episodeId: String = "",
        val playlistId: String = "",
        val refPlaylistId: String = "",
        val refEpisodeId: String = "",
        val refItemId: String = "",
        val appSource: String = "",
        val mqttMode: String = "",
        val isLinkDrm: String = "",
        val sourceProvider: String = "",
        val drmPartner: String = "",
        val businessPlan: String = "",
        val castToTv: Boolean = false,
        val castToTvUserId: String = "",
        val castToTvContract: String = "",
        val castToTvProfileId: String = ""
    )

    // MARK: - Create Payload

    fun bindData(request: Request, callback: Callback?) {
        currentRequest = request

        this.callback = callback

        val typeName = request.type
        val typeId = request.typeId
        /**
         * The topic joins the type and the type id, so type "vod" with typeId "123" gives
         * "pingccu/vod/123".
         */
        this.topic = "pingccu/$typeName/$typeId"

        val timestamp = currentEpochMillis()
        /**
         * The session id is the millisecond clock as text. If reading the clock throws, it becomes
         * the text of Long.MAX_VALUE.
         */
        val messageId = timestamp.toString()
        val action = PublishAction.START.rawValue
        val userId = request.userId
        val networkType = Utils.networkType(context)
        val chapterId = request.chapterId
        val refItemId = request.refItemId
        val profileId = request.profileId
        val contentType = request.contentType
        val contract = request.contract
        val episodeId = request.episodeId
        val itemId = request.typeId
        val playlistId = request.playlistId
        val refEpisodeId = request.refEpisodeId
        val refPlaylistId = request.refPlaylistId
        val appSource = request.appSource
        val mqttMode = request.mqttMode
        val isLinkDrm = request.isLinkDrm
        val sourceProvider = request.sourceProvider
        val drmPartner = request.drmPartner
        val businessPlan = request.businessPlan
        /**
         * The payload carries the cast flag as 1 or 0, not as a Boolean.
         */
        val castToTv = if (request.castToTv) 1 else 0
        val castToTvUserId = request.castToTvUserId
        val castToTvContract = request.castToTvContract
        val castToTvProfileId = request.castToTvProfileId

        /**
         * createdTime is not set here; start adds it. Calling bindData again replaces the topic,
         * the callback and the whole payload.
         */
        startPayload = PublishMessagePayload(
            sessionId = messageId,
            action = action,
            appVer = API_VERSION,
            chapterId = chapterId,
            contentType = contentType,
            contract = contract,
            episodeId = episodeId,
            itemId = itemId,
            netMode = networkType,
            playlistId = playlistId,
            profileId = profileId,
            refEpisodeId = refEpisodeId,
            refItemId = refItemId,
            refPlaylistId = refPlaylistId,
            uid = userId,
            appSource = appSource,
            mqttMode = mqttMode,
            isLinkDrm = isLinkDrm,
            sourceProvider = sourceProvider,
            drmPartner = drmPartner,
            businessPlan = businessPlan,
            castToTv = castToTv,
            castToTvUserId = castToTvUserId,
            castToTvContract = castToTvContract,
            castToTvProfileId = castToTvProfileId
        )
    }

    // EpochSeconds, Int.MAX_VALUE on failure
    private fun currentEpochSeconds(): Int {
        return try {
            // Instant is only used from API 26 up; older devices divide the millisecond clock by
            // 1000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.now().epochSecond.toInt()
            } else {
                (System.currentTimeMillis() / 1000).toInt()
            }
        } catch (e: Exception) {
            Int.MAX_VALUE
        }
    }

    // EpochMillis, Long.MAX_VALUE on failure
    private fun currentEpochMillis(): Long {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.now().toEpochMilli()
            } else {
                System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

    fun matchesCurrentRequest(message: SubscribeMessageModel): Boolean {
        val start = startPayload ?: return false
        // The message must carry the exact second that start stamped, plus the same item id and
        // chapter id and the "limit_ccu" action. If start never ran, createdTime is unset and no
        // message can match through it.
        return message.createdTime == start.createdTime?.toInt()
                && message.itemId == startPayload?.itemId
                && message.action == "limit_ccu"
                && startPayload?.chapterId == message.chapterId
    }

    // MARK: - Observe Messages

    private suspend fun observeMessages() {
        // When the proxy is offline at launch, no collection happens at all, so
        // startObserveMessage has to be called again once it connects.
        if (!isProxyConnected()) return

        pingCCUProxy.getSubscribedMessageFlow()
            .catch { throwable ->
                Logger.debug("PingCCUHandler: error = $throwable")
            }
            .collect { message ->
                Logger.debug("PingCCUHandler: message = $message")
                mutex.withLock {
                    if (matchesCurrentRequest(message)) {
                        trackingProxy.postEventReceiveMessageSuccess(
                            message.code,
                            message.action
                        )
                        notifyCallback(message)
                    }
                }
            }
    }

    private suspend fun notifyCallback(message: SubscribeMessageModel) {
        // The callback runs on the main thread while the lock is held, so a slow callback holds up
        // the next message.
        withContext(Dispatchers.Main) {
            callback?.onMessageReceived(message)
        }
    }

    // MARK: - Publish Messages

    private suspend fun publishPayload(payload: PublishMessagePayload) {
        if (!isProxyConnected()) {
            // While offline, nothing is tracked; the payload simply waits for retryStart.
            retryPayload = payload
            return
        }

        Logger.debug("PingCCUHandler: action start publish topic = $topic")
        val result = pingCCUProxy.publish(topic, payload)

        result.onSuccess {
            retryPayload = null
        }.onFailure { error ->
            (error as? PingCCUException)?.let {
                trackingProxy.postEventPublishError(
                    topic,
                    it.errorCode.toString(),
                    it.message ?: ""
                )
                retryPayload = payload
            }
        }
    }

    private suspend fun publishStop() {
        if (!isProxyConnected()) return

        Logger.debug("PingCCUHandler: action stop publish topic = $topic")
        // The copy keeps every field of the start payload, so the stop message names the same
        // session, item and chapter.
        val stopData = startPayload?.copy(
            action = PublishAction.STOP.rawValue
        )

        this.stopPayload = stopData

        if (stopData == null) return

        // The stop message gets its own fresh second instead of the start time.
        val timestampData = stopData.copy(
            createdTime = currentEpochSeconds()
        )

        // A failed stop is tracked but never kept for retry.
        pingCCUProxy.publish(topic, timestampData)
            .onFailure { error ->
                (error as? PingCCUException)?.let {
                    trackingProxy.postEventPublishError(
                        topic,
                        it.errorCode.toString(),
                        it.message ?: ""
                    )
                }
            }
    }

    // MARK: - Public interface

    fun isProxyConnected(): Boolean = pingCCUProxy.isConnected()

    fun start() {
        // Does nothing before bindData has built a start payload.
        startPayload?.let {

            val payload = it.copy(
                createdTime = currentEpochSeconds()
            )

            // This is saved before publishing, so matchesCurrentRequest compares messages against
            // this exact second even while the publish is still running.
            startPayload = payload

            // Each call launches in a new scope that nothing keeps or cancels, so
            // stopObserveMessage does not stop a publish already in flight.
            CoroutineScope(dispatcher).launch {
                publishPayload(payload)
            }
        }
    }

    fun stop() {
        CoroutineScope(dispatcher).launch {
            publishStop()
        }
    }

    fun retryStart() {
        // Resends the stored payload unchanged, so its createdTime still matches what startPayload
        // holds.
        retryPayload?.let {
            CoroutineScope(dispatcher).launch {
                publishPayload(it)
            }
        }
    }

    fun startObserveMessage() {
        // Cancelling the previous job first keeps a single collector running, so each message is
        // not delivered twice.
        observeJob?.cancel()
        observeJob = CoroutineScope(dispatcher).launch {
            Logger.debug("PingCCUHandler: action start observe message")
            observeMessages()
        }
    }

    fun stopObserveMessage() {
        observeJob?.cancel()
        observeJob = null
        // Clearing the callback means matched messages are no longer delivered; only bindData sets
        // a callback again.
        callback = null
    }

    /**
     * Clears the bound request and any pending retry payload.
     */
    fun resetData() {
        currentRequest = null
        // Topic and start payload are kept, so servicePingCcuIsBound turns false, but start and
        // stop still publish the old payload.
        retryPayload = null
    }

    fun servicePingCcuIsBound(): Boolean {
        return currentRequest != null && topic.isNotEmpty()
    }

    companion object {
        /**
         * Sent as appVer in every payload bindData builds.
         */
        private const val API_VERSION = "7.27.1"
    }
}
