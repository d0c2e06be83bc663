/*
 * Coordinates one playback session: it binds DRM checks, periodic stream pings and
 * concurrent-viewer (CCU) limit checks around an IPlayer, then decides when the player may
 * prepare. bindAndPlay first tears down the previous session through stopAllServices, then stores
 * the new request, player and stream and calls startPlayback. startPlayback picks a branch from
 * the request's DRM kind. K+ and HBO streams are first validated by their handlers, which call
 * back into the inner DrmCallback for network pings. When MQTT pinging is available, CCU modes "2"
 * and "3" can delay playback or preview it before a server message or backup ping decides whether
 * playback continues. The request, response, waitingJob and the lazily created handlers are shared
 * state that the start and stop paths must keep in step.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.util.Base64

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.drm.HboDrm
import com.valrato.modules.tv.handler.drm.HboHandler
import com.valrato.modules.tv.handler.drm.KPlusDrm
import com.valrato.modules.tv.handler.drm.KPlusHandler
import com.valrato.modules.tv.handler.drm.PingDrm
import com.valrato.modules.tv.handler.drm.PingHandler
import com.valrato.modules.tv.handler.drm.PingV2Handler
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.handler.limit_ccu.PingCCUHandler
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import kotlinx.coroutines.delay

/**
 * Only onStop among the lifecycle overrides does any work. onEvents and coroutineScope may be
 * null: every UI event is then dropped, and every ping launched through coroutineScope?.launch
 * never runs.
 */
class PlayerHandler(
    internal val context: Context,
    internal val drmApi: DrmApi,
    private val pingCcuBackupApi: PingCcuBackupApi,
    private val platform: Platform,
    var onEvents: OnEvents? = null,
    var coroutineScope: CoroutineScope? = null,
    private val pingCcuProxy: PingCCUProxy,
    private val limitCcuTrackingProxy: LimitCcuTrackingProxy,
    private val mqttFacade: MqttFacade,
) : DefaultLifecycleObserver {
    /**
     * Holds the single collection of the proxy's connection state. collectConnectionState replaces
     * it, and unbindPingCcu cancels it.
     */
    private var connectionJob: Job? = null
    /**
     * Shared by the backup ping loop and by both stopWaiting and stopPreview, so either stop call
     * cancels a running backup loop.
     */
    private var waitingJob: Job? = null

    /**
     * Within this class it is only written to the log in pingCcuCallback.onReady.
     */
    var retryStreamWhenError = false
    /**
     * These four are assigned only in bindAndPlay. Reading one earlier throws
     * UninitializedPropertyAccessException, which is why the stop paths check isInitialized before
     * touching request or player.
     */
    internal lateinit var player: IPlayer
    internal lateinit var request: Request
    internal lateinit var playerRequest: IPlayer.Request
    internal lateinit var stream: Stream
    /**
     * Remembers the kind resolved by the last startPlayback, so that stopAllServices unbinds the
     * matching DRM handler. It stays null until the first playback, and then no DRM-specific
     * teardown happens.
     */
    private var response: Response? = null

    /**
     * A single DrmCallback instance is handed to the K+, HBO and ping v2 handlers as their drm
     * target.
     */
    private val drmCallback by lazy {
        DrmCallback()
    }

    /**
     * Receives requests from the DRM handlers and turns them into network calls on drmApi. Most
     * calls run on coroutineScope, but the pause and end pings can run on a standalone scope.
     */
    inner class DrmCallback : KPlusDrm, HboDrm, PingDrm {
        override fun pingPlay(id: String) {
            // Nothing to ping for a plain id
        }

        /**
         * pingPlayCoroutine2 is launched only when coroutineScope is set.
         */
        override fun pingPlayV2(id: String, type: String, eventId: String, session: String, lastSession: String, isRetry: Boolean) {
            coroutineScope?.launch {
                pingPlayCoroutine2(id, type, eventId, session, lastSession, isRetry)
            }
        }

        /**
         * With inCCScreen true the ping runs on coroutineScope and is cancelled along with it.
         * Otherwise it runs on a new scope with an empty context, which uses Dispatchers.Default
         * and is not cancelled when coroutineScope is. unbindPingV2Stream takes this second path.
         */
        override fun pingPause(id: String, type: String, eventId: String, inCCScreen: Boolean) {
            if (inCCScreen) {
                coroutineScope?.launch {
                    runPingPause(this@PlayerHandler, id, type, eventId, inCCScreen)
                }
            } else {
                CoroutineScope(EmptyCoroutineContext).launch {
                    runPingPauseSecond(this@PlayerHandler, id, type, eventId, inCCScreen)
                }
            }
        }

        /**
         * The processing flag is set synchronously, before any coroutine starts, so a runPingPlay
         * already waiting sees it at once. An immediate end (sent from runPingPlay) runs on
         * coroutineScope. A non-immediate end (sent from unbindHbo) runs on a standalone Default
         * scope.
         */
        override fun pingEnd(token: String, immediate: Boolean, exception: Boolean) {
            hboHandler.updateIsProcessingPingEnd(true)
            if (immediate) {
                coroutineScope?.launch {
                    runPingEnd(this@PlayerHandler, token, immediate, exception)
                }
            } else {
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Default) {
                    runPingEndSecond(this@PlayerHandler, token, immediate, exception)
                }
            }
        }

        override fun pingPlay(operatorId: String, sessionId: String, token: String) {
            coroutineScope?.launch {
                runPingPlay(this@PlayerHandler, token, sessionId, operatorId)
            }
        }

        /**
         * Callers pass pingEnd's exception flag as isPlayingNextVideo, and only that flag decides
         * whether the saved token changes. On success with code 0 the token is saved and tracked
         * with the message cut to 100 chars, or "error" when the message is empty. On success with
         * any other code the saved token is cleared and the full message is tracked, or "success"
         * when it is empty. On a non-success result the token is saved and "error" is tracked.
         * Exceptions from the event callbacks are swallowed.
         */
        fun sendPingHboResult(result: Result<PingHbo>?, token: String, isPlayingNextVideo: Boolean) {
            try {
                if (result is Result.Success) {
                    if (result.data.code == 0) {
                        if (isPlayingNextVideo) {
                            onEvents?.saveMskyTokenPing(token)
                        }
                        onEvents?.sendTrackingMskyPingEnd(token, result.data.message.take(100).ifEmpty { "error" })
                    } else {
                        if (isPlayingNextVideo) {
                            onEvents?.saveMskyTokenPing("")
                        }
                        onEvents?.sendTrackingMskyPingEnd(token, result.data.message.ifEmpty { "success" })
                    }
                } else {
                    if (isPlayingNextVideo) {
                        onEvents?.saveMskyTokenPing(token)
                    }
                    onEvents?.sendTrackingMskyPingEnd(token, "error")
                }
            } catch (_: Exception) {
            }
        }

        override fun refreshToken(operatorId: String, sessionId: String) {
            coroutineScope?.launch {
                refreshHboTokenCoroutine(operatorId, sessionId)
            }
        }

        override fun validateStream() {
            coroutineScope?.launch {
                validateStreamCoroutine()
            }
        }

        /**
         * request must already be initialized here, because its streamId goes into the navigation.
         * The trailer coroutine waits 200 ms first, so navigateToRequiredVip is called before the
         * trailer is prepared.
         */
        override fun errorExpired(
            urlTrailer: String,
            paymentTitle: String,
            paymentMessage: String,
            paymentBackground: String,
            paymentButtonPositiveText: String,
            paymentButtonNegativeText: String,
            paymentPlanId: String
        ) {
            Logger.debug("KplusHandler -> ErrorExpired")
            coroutineScope?.launch {
                runPlayTrailer(this@PlayerHandler, urlTrailer)
            }
            onEvents?.navigateToRequiredVip(paymentPlanId, "play", request.streamId, paymentTitle, paymentMessage, paymentBackground, paymentButtonPositiveText, paymentButtonNegativeText)
        }

        /**
         * Shows a localized policy error through onEvents. No services are stopped here, because
         * checkKPlusStream stops them on a Policy response.
         */
        override fun errorPolicy() {
            Logger.debug("KplusHandler -> ErrorPolicy")
            showError2(context.getString(R.string.text_error_kplus_policy))
        }

        /**
         * Switches to ExoPlayer before preparing so that the trailer URL plays on that player
         * type. An empty trailerUrl skips the switch and the prepare, but the 200 ms delay still
         * happens.
         */
        private suspend fun runPlayTrailer(mPlayerHandler: PlayerHandler, trailerUrl: String) {
            delay(200)
            withContext(Dispatchers.Main) {
                if (trailerUrl.isEmpty()) return@withContext

                mPlayerHandler.onEvents?.let {
                    it.switchPlayer(PlayerFacade.PlayerType.ExoPlayer)
                    it.playTrailerPackage()
                }
                mPlayerHandler.player.prepare(
                    IPlayer.Request(
                        url = IPlayer.Request.Url(url = trailerUrl)
                    )
                )
            }
        }

        /**
         * The processing flag is cleared only after the tracking step, so runPingPlay keeps
         * waiting until the result has been reported. Here pingPlay carries the immediate flag and
         * isPahmi carries the exception flag.
         */
        private suspend fun runPingEnd(mPlayerHandler: PlayerHandler, tokenParam: String, pingPlay: Boolean, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingEndHbo(
                tokenParam
            )
            Logger.debug("HboHandler -> PingEnd -> Result: [$result, $pingPlay, $isPahmi, $tokenParam]")
            sendPingHboResult(result, tokenParam, isPahmi)
            mPlayerHandler.hboHandler.updateIsProcessingPingEnd(false)
        }

        /**
         * Does the same as runPingEnd; it is the body used on the standalone scope.
         */
        private suspend fun runPingEndSecond(mPlayerHandler: PlayerHandler, tokenParam: String, pingPlay: Boolean, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingEndHbo(
                tokenParam
            )
            Logger.debug("HboHandler -> PingEnd -> Result: [$result, $pingPlay, $isPahmi, $tokenParam]")
            sendPingHboResult(result, tokenParam, isPahmi)
            mPlayerHandler.hboHandler.updateIsProcessingPingEnd(false)
        }

        /**
         * pingPause receives pingPause's id, type and eventId in its token, sid and eid slots. The
         * result is only logged.
         */
        private suspend fun runPingPause(mPlayerHandler: PlayerHandler, tokenParam: String, sidParam: String, eidParam: String, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingPause(
                tokenParam,
                sidParam,
                eidParam
            )
            Logger.debug("PingHandler -> PingPause -> Result: [$result, $isPahmi]")
        }

        private suspend fun runPingPauseSecond(mPlayerHandler: PlayerHandler, tokenParam: String, sidParam: String, eidParam: String, isPahmi: Boolean) {
            val result = mPlayerHandler.drmApi.pingPause(
                tokenParam,
                sidParam,
                eidParam
            )
            Logger.debug("PingHandler -> PingPause -> Result: [$result, $isPahmi]")
        }

        /**
         * Called with token, sessionId and operatorId, so tokenIid holds the session and movieId
         * the operator. A token saved from an earlier session is ended first and then cleared, and
         * pingEnd sets the processing flag before returning. The loop then polls every 500 ms: if
         * the flag stays set, accumulateTime reaches 3000 after six waits (about 3 s) and the ping
         * goes ahead anyway.
         */
        private suspend fun runPingPlay(mPlayerHandler: PlayerHandler, tokenParam: String, tokenIid: String, movieId: String) {
            val tokenPrevious = mPlayerHandler.onEvents?.getMskyTokenPing() ?: ""
            Logger.debug("HboHandler -> PingPlay -> TokenPreviousSession: [$tokenPrevious], Token: [$tokenParam]")

            if (tokenPrevious.isNotEmpty()) {
                pingEnd(tokenPrevious, true, false)
                mPlayerHandler.onEvents?.saveMskyTokenPing("")
            }
            var accumulateTime = 0L
            Logger.debug("HboHandler -> PingPlay -> isProcessingPingEnd: ${mPlayerHandler.hboHandler.isProcessingPingEnd()}")
            // Wait for a pending ping end, for at most 3 seconds
            while (mPlayerHandler.hboHandler.isProcessingPingEnd()) {
                accumulateTime += 500
                Logger.debug("HboHandler -> PingPlay -> isProcessingPingEnd: ${mPlayerHandler.hboHandler.isProcessingPingEnd()}, $accumulateTime")
                delay(500)
                if (accumulateTime >= 3000) break
            }

            // An empty token pings by operator and session; otherwise the ping uses the token
            // alone. Only a success continues to checkHboStream, which decides whether to play.
            val result = if (tokenParam.isEmpty()) mPlayerHandler.drmApi.pingPlayHbo(
                movieId,
                tokenIid
            ) else mPlayerHandler.drmApi.pingPlayHboByToken(
                tokenParam
            )
            Logger.debug("HboHandler -> PingPlay -> Result: [$result]")
            if (result is Result.Success)
                mPlayerHandler.checkHboStream(mPlayerHandler.hboHandler, result.data as PingHbo)
        }
    
    }

    /**
     * Each handler is created on first use and lives as long as this PlayerHandler, so state such
     * as the HBO token carries across bindAndPlay calls until it is reset.
     */
    internal val kPlusHandler by lazy {
        KPlusHandler()
    }

    internal val hboHandler by lazy {
        HboHandler()
    }

    private val pingHandler by lazy {
        PingHandler()
    }

    internal val pingV2Handler by lazy {
        PingV2Handler()
    }

    /**
     * Built with the context and both CCU proxies the first time MQTT binding or teardown touches
     * it.
     */
    internal val pingCcuHandler by lazy {
        PingCCUHandler(context, pingCcuProxy, limitCcuTrackingProxy)
    }

    /**
     * Two separate delay handlers are kept, so resetting the mode 2 approval wait does not cancel
     * the mode 3 preview timer, and the reverse.
     */
    private val waitingDelay: IDelayHandler by lazy {
        IDelayHandler()
    }

    private val previewDelay: IDelayHandler by lazy {
        IDelayHandler()
    }

    /**
     * Saves each token the HBO handler reports. runPingPlay later reads that token as the previous
     * session and ends it.
     */
    private val hboTokenUpdater by lazy {
        object : HboHandler.UpdateHBOToken {
            override fun updateHboToken(token: String) {
                Logger.debug("PlayerHandler -> SaveMskyToken")
                onEvents?.saveMskyTokenPing(token)
            }
        }
    }

    /**
     * Registered by bindPingV2Stream. Player ready starts play-type pings and a player error
     * switches them to pause-type. Both pass startNow = false to the handler.
     */
    private val pingV2Callback by lazy {
        object : PlayerControlCallback, IPlayer.IPlayerCallback {
            override fun onReady() {
                Logger.debug("PingV2Handler -> onReady")
                startPingV2(pingV2Handler, startNow = false, type = PingV2Handler.Type.Play)
            }

            override fun onError(type: Int, name: String, detail: String, isPassive: Boolean, code: Int) {
                Logger.debug("PingV2Handler -> OnError")
                startPingV2(pingV2Handler, startNow = false, type = PingV2Handler.Type.Pause)
            }

            override fun onPauseButton() {
                Logger.debug("PingV2Handler -> OnPauseButton")
            }

            override fun onPlayButton() {
                Logger.debug("PingV2Handler -> OnPlayButton")
            }
        }
    }

    /**
     * On player ready it binds the CCU handler and pings. bindAndPing returns early when the
     * handler is already bound, so repeated ready events do not bind it twice.
     */
    private val pingCcuCallback by lazy {
        object : PlayerControlCallback, IPlayer.IPlayerCallback {
            override fun onReady() {
                Logger.debug("PingCCUHandler -> onReady: mqttMode: ${stream.mqttMode}")
                Logger.debug("PingCCUHandler -> onReady: isRetryStreamWhenError: $retryStreamWhenError")
                bindAndPing(pingCcuHandler)
            }

            override fun onError(
                type: Int,
                name: String,
                detail: String,
                isPassive: Boolean,
                code: Int
            ) {
                Logger.debug("PingCCUHandler -> OnError")
            }

            override fun onPauseButton() {
                Logger.debug("PingCCUHandler -> OnPauseButton")
            }

            override fun onPlayButton() {
                Logger.debug("PingCCUHandler -> OnPlayButton")
            }
        }
    }

    /**
     * This is the kind of stream resolved from a Request. It drives both startPlayback and the
     * teardown in stopAllServices.
     */
    sealed interface Response {
        sealed interface Drm : Response {
            object KPlus : Drm
            object Hbo : Drm
            object Other : Drm
        }

        object NoDrm : Response
    }

    sealed interface ScreenType {
        object Live : ScreenType
        object Vod : ScreenType
    }

    /**
     * The mode 2 approval time and the mode 3 preview time are in seconds. They are multiplied by
     * 1000 before the delay handlers start. The process* lambdas default to no-ops, and
     * contentType is the only mutable field.
     */
    data class Request(
        val isDrm: Boolean = false,
        val provider: String = "",
        val merchant: String = "",
        val screenType: ScreenType,
        val streamId: String = "",
        val type: String = "",
        val eventId: String = "",
        val bitrateId: String = "",
        val autoProfile: String = "",
        val isFullHd: Int = 0,
        val blockType: String = "",
        val episodeId: String = "",
        val pingEnable: Boolean = false,
        val pingMqttEnable: Boolean = false,
        val pingSession: String = "",
        val pingEncrypt: Boolean = false,
        val processShowIp: (duration: Long, bandwidth: Int, bitrate: Int) -> Unit = { _, _, _ -> },
        val processReloadStream: () -> Unit = {},
        val processShowMatrixIp: () -> Unit = {},
        val userId: String = "",
        val profileId: String = "",
        val contract: String = "",
        var contentType: String = "",
        val playlistId: String = "",
        val chapterId: String = "",
        val refPlaylistId: String = "",
        val refEpisodeId: String = "",
        val refItemId: String = "",
        val appSource: String = "",
        val enablePingBackupMode2: Boolean = false,
        val timeWaitingToApproveMqttMode2: Int = 0,
        val maxRetryBackupMode2: Int = 0,
        val enablePingBackupMode3: Boolean = false,
        val timePreviewMqttMode3: Int = 0,
        val maxRetryBackupMode3: Int = 0,
        val castToTv: Boolean = false,
        val castToTvUserId: String = "",
        val castToTvContract: String = "",
        val castToTvProfileId: String = "",
        val pingMqttEvent: Boolean = false,
        val eventTypePingMqtt: String = ""
    )

    /**
     * The provider is checked before the merchant. For example, isDrm true with provider "k-plus"
     * and merchant "qnet" resolves to KPlus, and isDrm false always resolves to NoDrm whatever the
     * provider.
     */
    private fun resolveResponse(request: Request?): Response {
        this.response = when {
            request == null -> Response.NoDrm
            request.isDrm -> when {
                request.provider == "k-plus" -> Response.Drm.KPlus
                request.merchant == "qnet" -> Response.Drm.Hbo
                else -> Response.Drm.Other
            }
            else -> Response.NoDrm
        }
        // The cast cannot fail, because the field was just assigned a non-null value.
        return this.response as Response
    }

    /**
     * Compares only streamId with the request of the previous bindAndPlay. The very first call
     * counts as a change.
     */
    private fun isStreamChanged(request: Request): Boolean {
        return if (this::request.isInitialized) {
            request.streamId != this.request.streamId
        } else {
            true
        }
    }

    /**
     * True on the first call, or when the stream id is unchanged and CCU pinging is disabled for
     * this stream. bindAndPlay passes the result as forcePingEnd.
     */
    private fun isRebindRequired(
        request: Request,
        playerRequest: IPlayer.Request,
        stream: Stream
    ): Boolean {
        return if (this::request.isInitialized) {
            request.streamId == this.request.streamId && !enablePingCcu(playerRequest, stream)
        } else {
            true
        }
    }

    /**
     * A unicast request always enables CCU pinging. A multicast one enables it only when
     * stream.pingMulticast is set. For example, isMulticast true with pingMulticast false gives
     * false.
     */
    private fun enablePingCcu(
        playerRequest: IPlayer.Request,
        stream: Stream
    ): Boolean {
        val enablePingCcu = !playerRequest.isMulticast || stream.pingMulticast
        Logger.debug("PlayerHandler --> enablePingCcu --> isMulticast: ${playerRequest.isMulticast}, pingMulticast: ${stream.pingMulticast}")
        return enablePingCcu
    }

    /**
     * The isInitialized check comes first, so calling this before any bindAndPlay returns false
     * instead of throwing.
     */
    fun isRunningServicePingCcu(): Boolean {
        return ::request.isInitialized && request.pingEnable
    }

    /**
     * A non-positive approval time skips waiting and goes straight to preparePlayer. Otherwise the
     * CCU handler is bound and a timer is armed, for example 5 s becomes 5000 ms. If no MQTT
     * message arrives in time (a message would call stopWaiting), the timeout runs the backup ping
     * when it is enabled, or prepares the player otherwise.
     */
    private fun startMqttMode2Wait() {
        val timeToApprove = request.timeWaitingToApproveMqttMode2
        val enableBackup = request.enablePingBackupMode2
        val maxRetry = request.maxRetryBackupMode2

        if (timeToApprove <= 0) {
            stopWaiting()
            preparePlayer()
            return
        }

        bindAndPing(pingCcuHandler)
        Logger.debug("PingCCUHandler -> StartWaiting with timeToApprove: $timeToApprove")

        waitingDelay.reset()
        waitingDelay.setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                stopWaiting()
                if (enableBackup) startBackupPing(maxRetry) else preparePlayer()
            }
        })

        waitingDelay.start(timeToApprove * 1000L)
        onEvents?.showWaitingWarning()
    }

    /**
     * In mode 3 the player is already prepared by prepareStream, and this timer limits how long it
     * plays before a decision is needed. A non-positive preview time only clears preview state. At
     * timeout, when backup is enabled, the handler is rebound if needed and a backup ping starts.
     */
    private fun startPreview() {
        val timePreview = request.timePreviewMqttMode3
        val enableBackup = request.enablePingBackupMode3
        val maxRetry = request.maxRetryBackupMode3

        if (timePreview <= 0) {
            stopPreview()
            return
        }

        Logger.debug("PingCCUHandler -> Start Preview with timePreview: $timePreview")

        previewDelay.reset()
        previewDelay.setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                stopPreview()
                if (enableBackup) {
                    bindAndPing(pingCcuHandler)
                    startBackupPing(maxRetry)
                }
            }
        })

        previewDelay.start(timePreview * 1000L)
    }

    /**
     * Makes up to maxRetries + 1 attempts and stops at the first success. For example, maxRetries
     * 2 gives attempts 1/3 to 3/3. A negative value makes no attempts, which leaves result null
     * and leads straight to preparePlayer. When MQTT pinging is unavailable, nothing happens at
     * all.
     */
    fun startBackupPing(maxRetries: Int) {
        if (!canPingMqtt()) return

        Logger.debug("PingCCUHandler -> stop waiting and pingCcuBackupAndPlay")

        waitingJob?.cancel()
        waitingJob = coroutineScope?.launch {
            var attemptCount = 0
            var result: Result<*>? = null

            while (attemptCount <= maxRetries) {
                Logger.debug("PingCCUHandler -> ping attempt ${attemptCount + 1}/${maxRetries + 1}")

                result = pingCcuBackupApi.pingBackup(
                    request.eventId,
                    request.chapterId,
                    request.episodeId,
                    request.playlistId
                )
                Logger.debug("PingCCUHandler -> result pingCcuBackupApi: $result")

                if (result is Result.Success) {
                    break
                } else {
                    attemptCount++
                    Logger.debug("PingCCUHandler -> ping failed, attempt $attemptCount")
                }
            }

            if (result is Result.Success) {
                Logger.debug("PingCCUHandler -> onMessageReceivedBackup: ${result.data}")
                // A backup result is handled like an MQTT message, but with the background flag
                // set. A limit code then also stops message observation.
                handlePingCcuMessage(result.data as SubscribeMessageModel, true)
                onEvents?.hideWaitingWarning()
            } else {
                Logger.debug("PingCCUHandler -> max retries reached -> process play")
                onEvents?.hideWaitingWarning()
                preparePlayer()
            }
        }
    }

    /**
     * Cancels the backup job, hides the waiting warning and resets the mode 2 timer.
     */
    internal fun stopWaiting() {
        Logger.debug("PingCCUHandler -> StopWaiting")
        waitingJob?.cancel()
        waitingJob = null
        onEvents?.hideWaitingWarning()
        waitingDelay.reset()
    }

    /**
     * Shares waitingJob with stopWaiting, so it also cancels a backup loop started by the mode 2
     * path.
     */
    internal fun stopPreview() {
        Logger.debug("PingCCUHandler -> StopPreview")
        waitingJob?.cancel()
        waitingJob = null
        previewDelay.reset()
    }

    private fun isProxyConnected(): Boolean = pingCcuProxy.isConnected()
    private fun isProxySubscribed(): Boolean = pingCcuProxy.isSubscribed()

    /**
     * request must already be initialized. All three conditions are needed: MQTT is enabled for
     * the request, and the proxy is both subscribed and connected.
     */
    private fun canPingMqtt(): Boolean {
        return request.pingMqttEnable && isProxySubscribed() && isProxyConnected()
    }

    /**
     * Only mqttMode "2" prepares the stored playerRequest here; any other mode stops the player
     * instead. It runs after an approval timeout, a failed backup or a non-limit message.
     */
    internal fun preparePlayer() {
        if (stream.mqttMode == "2")
            player.prepare(playerRequest)
        else player.stop()
    }

    /**
     * Runs on its own scope, so the unsubscribe call is not tied to coroutineScope.
     */
    internal fun unsubscribeMqtt() {
        CoroutineScope(EmptyCoroutineContext).launch {
            mqttFacade.checkAndUnSubscribeIfHasConnected()
        }
    }

    /**
     * The previous collection is cancelled first so that only one collector follows the proxy's
     * connection state.
     */
    private fun collectConnectionState() {
        connectionJob?.cancel()
        connectionJob = coroutineScope?.launch {
            pingCcuProxy
                .getConnectedState()
                .collect(MqttStateCollector(this@PlayerHandler))
        }
    }

    private fun cancelConnectionCollection() {
        connectionJob?.cancel()
        connectionJob = null
    }

    /**
     * The binding mirrors the current request and stream. The MQTT event type replaces
     * request.type when pingMqttEvent is set, and isDrm is sent as "1" or "0". A received message
     * ends both the wait and the preview before it is handled. Once the handler is started, mode
     * "3" with MQTT available also starts the preview timer.
     */
    fun bindAndPing(handler: PingCCUHandler) {
        Logger.debug("PingCCUHandler -> servicePingCcuIsBound = ${handler.servicePingCcuIsBound()}")

        if (handler.servicePingCcuIsBound()) return

        handler.bindData(
            request = PingCCUHandler.Request(
                typeId = request.eventId,
                type = if (request.pingMqttEvent) request.eventTypePingMqtt else request.type,
                chapterId = request.chapterId,
                episodeId = request.episodeId,
                userId = request.userId,
                contentType = request.contentType,
                profileId = request.profileId,
                contract = request.contract,
                playlistId = request.playlistId,
                refPlaylistId = request.refPlaylistId,
                refEpisodeId = request.refEpisodeId,
                refItemId = request.refItemId,
                appSource = request.appSource,
                mqttMode = stream.mqttMode,
                isLinkDrm = if (request.isDrm) "1" else "0",
                sourceProvider = request.provider,
                drmPartner = request.merchant,
                businessPlan = stream.vipPlan,
                castToTv = request.castToTv,
                castToTvUserId = request.castToTvUserId,
                castToTvContract = request.castToTvContract,
                castToTvProfileId = request.castToTvProfileId
            ),
            callback = object : PingCCUHandler.Callback {
                override fun onMessageReceived(message: SubscribeMessageModel) {
                    Logger.debug("PingCCUHandler -> onMessageReceived: $message")
                    stopWaiting()
                    stopPreview()
                    handlePingCcuMessage(message, isPlayingInBackground = false)
                }
            }
        )
        handler.start()
        handler.startObserveMessage()

        if (stream.mqttMode == "3" && canPingMqtt()) startPreview()
    }

    fun showError2(message: String, code: String = "") {
        onEvents?.showError(message, code)
    }

    /**
     * The code is compared as the string "406". A limit message stops all services, player
     * included. It then shows the warning when the host allows it, or else forces auto play to
     * stop. Any other code hides the warning and goes through preparePlayer.
     */
    fun handlePingCcuMessage(model: SubscribeMessageModel, isPlayingInBackground: Boolean = false) {
        if (model.code == LIMIT_CCU_CODE) {
            stopAllServices(changeChannel = true)
            if (onEvents?.isValidToShowLimitCcWarning() == true) {
                onEvents?.showLimitCcuWarning(model)
                if (isPlayingInBackground) {
                    pingCcuHandler.stopObserveMessage()
                }
            } else {
                onEvents?.forceStopAutoPlay()
            }
        } else {
            onEvents?.hideLimitCcuWarning()
            preparePlayer()
        }
    }

    /**
     * Host callbacks for UI, navigation, tracking and storage of the token that runPingPlay reads
     * back.
     */
    interface OnEvents {
        fun showError(message: String, code: String)
        fun switchPlayer(type: PlayerFacade.PlayerType)
        fun showWaitingWarning()
        fun hideWaitingWarning()
        fun showLimitCcuWarning(model: SubscribeMessageModel)
        fun hideLimitCcuWarning()
        fun forceStopAutoPlay()
        fun sendTrackingPingPlayCcu(type: CommonInfor.PingStreamActionType, eventId: String, playToggle: Boolean, contentType: String)
        fun getMskyTokenPing(): String
        fun sendTrackingMskyPingEnd(streamId: String, message: String)
        fun saveMskyTokenPing(token: String)
        fun playTrailerPackage()
        fun hideShowIp()
        fun isValidToShowLimitCcWarning(): Boolean
        fun navigateToRequireLogin(type: String, id: String)
        fun navigateToRequiredVip(planId: String, type: String, id: String, title: String, description: String, imageDesktop: String, buttonTitle: String, buttonTitleLogIn: String)
    }

    /**
     * Both the DRM and no-DRM paths register the ping v2 and CCU callbacks before anything is
     * prepared, so the player's ready event reaches them. K+ plays only if checkKPlusStream
     * returns Play. HBO decodes the session first, then either pings qnet (whose result reaches
     * checkHboStream and then prepareStream) or prepares directly. NoDrm prepares with original =
     * false.
     */
    private fun startPlayback() {
        val response = resolveResponse(request)
        when (response) {
            is Response.Drm -> {
                bindPingV2Stream()
                attachPingCcuCallbacks()
                when (response) {
                    is Response.Drm.KPlus -> {
                        checkKPlusStream(kPlusHandler, stream) {
                            resumePlayback()
                        }
                    }
                    is Response.Drm.Hbo -> {
                        coroutineScope?.launch {
                            if (decodeSessionUser()) {
                                if (shouldPingQnet()) {
                                    drmCallback.pingPlay(stream.operatorId, stream.sessionId, hboHandler.token())
                                } else {
                                    prepareStream()
                                }
                            }
                        }
                    }
                    is Response.Drm.Other -> {
                        prepareStream()
                    }
                }
            }
            is Response.NoDrm -> {
                bindPingV2Stream()
                attachPingCcuCallbacks()
                prepareStream(false)
            }
        }
    }

    /**
     * A qnet ping is needed only when the stream flag equals 1 and CCU pinging is enabled for this
     * request.
     */
    private fun shouldPingQnet(): Boolean {
        return stream.pingQnet == 1 && enablePingCcu(playerRequest, stream)
    }

    private fun resumePlayback() {
        prepareStream()
    }

    /**
     * The contains checks stop repeated bindAndPlay calls from registering the same callback
     * twice. It does nothing unless MQTT pinging is available.
     */
    private fun attachPingCcuCallbacks() {
        if (!canPingMqtt()) return
        if (!player.playerCallback().contains(pingCcuCallback)) {
            player.addPlayerCallback(pingCcuCallback)
        }
        if (!player.playerControlCallback().contains(pingCcuCallback)) {
            player.addPlayerControlCallback(pingCcuCallback)
        }
        collectConnectionState()
    }

    /**
     * Reads the second dot-separated segment of the session id as URL-safe Base64 JSON. For
     * example, a segment that decodes to {"userId":"42"} calls updateDrmCoroutine("42") on Main
     * and returns its result. A missing segment, an empty userId or any parse exception falls
     * through to decodeSessionErrorCoroutine.
     */
    private suspend fun decodeSessionUser(): Boolean {
        Logger.debug("HboHandler -> DecodeSession")
        return withContext(Dispatchers.Default) {
            try {
                val parts = stream.sessionId.split(".")
                if (parts.size >= 2) {
                    val decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE)
                    val decodedString = String(decodedBytes, Charsets.UTF_8)
                    val jsonObject = JSONObject(decodedString)
                    val userId = jsonObject.optString("userId", "")
                    if (userId.isNotEmpty()) {
                        return@withContext withContext(Dispatchers.Main) {
                            updateDrmCoroutine(userId)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                decodeSessionErrorCoroutine()
            }
        }
    }

    /**
     * Mode "2" with MQTT available defers playback to the approval wait. Every other case prepares
     * the player at once.
     */
    private fun prepareStream(original : Boolean = true) {
        if (stream.mqttMode == "2" && canPingMqtt()) {
            startMqttMode2Wait()
        } else {
            player.prepare(
                if (original) playerRequest
                // Same request with only its ninth property cleared
                else playerRequest.copy(
                    playerRequest.component1(),
                    playerRequest.component2(),
                    playerRequest.component3(),
                    playerRequest.component4(),
                    playerRequest.component5(),
                    playerRequest.component6(),
                    playerRequest.component7(),
                    playerRequest.component8(),
                    null
                )
            )
        }
    }

    /**
     * The steps run in a fixed order: the player stops (when asked), then ping v2 and CCU are
     * unbound, then the DRM handler for the last resolved response. changeChannel and forcePingEnd
     * only affect HBO teardown.
     */
    fun stopAllServices(stopPlayer: Boolean = true, changeChannel: Boolean = true, forcePingEnd: Boolean = false) {
        Logger.debug("PlayerHandler -> StopAllServices changeChannel: $changeChannel, $forcePingEnd")
        if (stopPlayer) {
            player.stop(true)
        }
        unbindPingV2Stream()
        unbindPingCcu()
        when (response) {
            is Response.Drm -> {
                when (response) {
                    is Response.Drm.KPlus -> {
                        unbindKPlus()
                    }
                    is Response.Drm.Hbo -> {
                        unbindHbo(changeChannel = changeChannel, forcePingEnd = forcePingEnd)
                    }
                    else -> Unit
                }
            }
            is Response.NoDrm -> {

            }
            else -> Unit
        }
    }

    /**
     * Stops the K+ handler; there is no K+ end ping to send.
     */
    private fun unbindKPlus() {
        Logger.debug("KplusHandler -> UnBindKplus")
        kPlusHandler.stop()
    }

    /**
     * A channel change or a forced end sends the HBO end ping on the standalone scope and lets
     * reset drop the token. Otherwise the processing flag is cleared and the token is kept. For
     * example, rebinding the same stream with CCU enabled gives false and false, so the same token
     * is reused.
     */
    private fun unbindHbo(changeChannel: Boolean, forcePingEnd: Boolean = false) {
        Logger.debug("HboHandler -> UnBindHbo, changeChannel $changeChannel, forcePingEnd $forcePingEnd")
        hboHandler.stop()
        if (changeChannel || forcePingEnd) {
            drmCallback.pingEnd(hboHandler.token(), false, false)
        } else
            hboHandler.updateIsProcessingPingEnd(false)
        hboHandler.reset(resetToken = changeChannel || forcePingEnd)
    }

    /**
     * Runs only when pinging is enabled and CCU pinging is allowed for this stream. The handler
     * session is initialized from request.pingSession before the callbacks are attached.
     */
    private fun bindPingV2Stream() {
        Logger.debug("PingV2Handler -> BindPingStream")
        if (isPingCcuNeeded()) {
            pingV2Handler.initSession(request.pingSession)
            if (!player.playerCallback().contains(pingV2Callback))
                player.addPlayerCallback(pingV2Callback)
            if (!player.playerControlCallback().contains(pingV2Callback))
                player.addPlayerControlCallback(pingV2Callback)
        }
    }

    /**
     * Does nothing unless a request exists and MQTT pinging is currently available. The CCU
     * handler is stopped, its data is cleared and message observation ends before the timers and
     * the connection collection are cancelled.
     */
    private fun unbindPingCcu() {
        if (::request.isInitialized && canPingMqtt()) {
            if (::player.isInitialized) {
                player.removePlayerCallback(pingCcuCallback)
                player.removePlayerControlCallback(pingCcuCallback)
            }
            pingCcuHandler.stop()
            pingCcuHandler.resetData()
            pingCcuHandler.stopObserveMessage()
            stopPreview()
            stopWaiting()
            cancelConnectionCollection()
        }
    }

    /**
     * Guarded by the same pingEnable flag that binding checked. Besides removing the callbacks, it
     * sends a final pause ping on the standalone scope and hides the IP overlay.
     */
    private fun unbindPingV2Stream() {
        Logger.debug("PingV2Handler -> UnBindPingStream")
        if (::request.isInitialized && request.pingEnable) {
            if (::player.isInitialized) {
                player.removePlayerCallback(pingV2Callback)
                player.removePlayerControlCallback(pingV2Callback)
            }
            pingV2Handler.stop()
            pingV2Handler.reset()
            drmCallback.pingPause(request.streamId, request.type, request.eventId, false)
            onEvents?.hideShowIp()
        }
    }

    /**
     * The handler receives every payment field so it can report an expiry through errorExpired.
     * Expired and Policy both stop all services, and play runs only on a Play response.
     */
    internal fun checkKPlusStream(
        kPlusHandler: KPlusHandler,
        stream: Stream,
        play: () -> Unit = {}
    ) {
        Logger.debug("KplusHandler -> Check -> Stream: [$stream]")
        kPlusHandler.update(
            streamState = stream.status,
            resultCode = stream.errorCode,
            expirySeconds = stream.timeRevalidate,
            revalidateSpanTime = stream.timeRevalidateSpan,
            drm = drmCallback,
            urlTrailer = stream.urlTrailer,
            paymentTitle = stream.vipTitle,
            paymentMessage = stream.vipDescription,
            paymentBackground = stream.vipImage,
            paymentButtonPositiveText = stream.vipBtnActive,
            paymentButtonNegativeText = stream.vipBtnSkip,
            paymentPlanId = stream.vipPlan
        )
        when (val response =
            kPlusHandler.checkStream()) {
            is KPlusHandler.Response.Error.Expired, is KPlusHandler.Response.Error.Policy -> {
                stopAllServices(changeChannel = true)
            }
            is KPlusHandler.Response.Play -> {
                Logger.debug("KplusHandler -> Play")
                play()
            }
        }
    }

    /**
     * Play prepares the stream. Stop tears everything down and shows an error: 401 and 405 get
     * localized messages with the code and operator appended, and 401 also unsubscribes from MQTT.
     * Any other stop code shows an empty message.
     */
    private fun checkHboStream(hboHandler: HboHandler, hbo: PingHbo) {
        Logger.debug("HboHandler -> Check -> Result: [$hbo]")
        val operatorId = stream.operatorId
        hboHandler.update(
            operatorId = operatorId,
            sessionId = stream.sessionId,
            drm = drmCallback,
            updateHBOToken = hboTokenUpdater
        )
        when (val response =
            hboHandler.checkResult(hbo)) {
            is HboHandler.Response.Play -> {
                prepareStream()
            }

            is HboHandler.Response.Stop -> {
                stopAllServices(changeChannel = true)
                showError2(
                    message = when (response.code) {
                        401 -> {
                            unsubscribeMqtt()
                            "${context.getString(R.string.text_hbo_error_401)} (Mã lỗi ${response.code}.${response.operatorId})"
                        }

                        405 -> {
                            "${context.getString(R.string.text_hbo_error_405)} (Mã lỗi ${response.code}.${response.operatorId})"
                        }

                        else -> {
                            ""
                        }
                    },
                    code = errorCodeHBO(response.code)
                )
            }
            else -> Unit
        }
    }

    /**
     * Prefixes the numeric code, for example 405 becomes "HBO_405".
     */
    fun errorCodeHBO(code: Int): String = "HBO_$code"

    /**
     * A Pause request stays Pause. Any other type becomes PlayWithEncrypt when the request asks
     * for encryption, or Play otherwise. Without ping data the delay is 0 and the session is
     * empty, and the matrix IP display is enabled only when the platform is a Box.
     */
    internal fun startPingV2(pingV2Handler: PingV2Handler, startNow: Boolean = true, type: PingV2Handler.Type, ping: PingStreamV2? = null) {
        val streamId = request.streamId
        val streamType = request.type
        val eventId = request.eventId
        val typePingV2 = if (type == PingV2Handler.Type.Pause) type
        else {
            if (request.pingEncrypt) {
                PingV2Handler.Type.PlayWithEncrypt
            } else {
                PingV2Handler.Type.Play
            }
        }
        val pingTime = ping?.data?.delayTimeToPing ?: 0L
        pingV2Handler.update(streamId, streamType, eventId, pingTime, drmCallback, typePingV2, ping?.data?.session ?: "", showMatrixIp = platform is Box)
        pingV2Handler.start(startNow)
    }

    /**
     * Requires both the request's ping flag and CCU eligibility for the current stream.
     */
    private fun isPingCcuNeeded() = request.pingEnable && enablePingCcu(playerRequest, stream)

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * Tears down every service but leaves the player alone. changeChannel keeps its default of
     * true, so an HBO session sends its end ping and drops its token.
     */
    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("PlayerHandler -> OnStop")
        stopAllServices(stopPlayer = false)
    }

    /**
     * stopAllServices must run before the fields are replaced, because it compares against and
     * unbinds the old request, player and response. For example, a new stream id yields
     * changeChannel true and forcePingEnd false, so the old HBO token is ended before the new
     * stream starts.
     */
    fun bindAndPlay(request: Request, player: IPlayer, playerRequest: IPlayer.Request, stream: Stream) {
        stopAllServices(false, isStreamChanged(request), isRebindRequired(request, playerRequest, stream))
        Logger.debug("PlayerHandler -> BindAndPlay -> Request: [$request], current request ${if (this::request.isInitialized) this.request else null}")
        this.player = player
        this.request = request
        this.stream = stream
        this.playerRequest = playerRequest
        startPlayback()
    }

    /**
     * The tag constants are not used in the shown code. LIMIT_CCU_CODE is the message code that
     * handlePingCcuMessage treats as the concurrent-viewer limit.
     */
    companion object {
        const val Tag: String = "PlayerHandler"
        const val PingTag: String = "PingHandler"
        const val KplusTag: String = "KplusHandler"
        const val HboTag: String = "HboHandler"
        const val PingCCUTag: String = "PingCCUHandler"
        const val PingV2Tag: String = "PingV2Handler"
        const val LIMIT_CCU_ACTION = "limit_ccu"
        const val LIMIT_CCU_CODE = "406"
    }
}
