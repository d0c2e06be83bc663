/*
 * Shows and hides situational warnings on the player's view, following a list of time-ranged
 * requests kept sorted by start second. Player callbacks drive the flow: starting looks up the
 * first request that is active now or still upcoming. That request is either shown at once or
 * scheduled on the show delay handler for its remaining seconds, scaled by playback speed. Showing
 * a warning arms the hide delay handler for its end second, and when that fires, the next request
 * is looked up, so the two handlers chain through the list. bindPlayer registers the callback that
 * drives all of this, and tracking reports shows and request-bound hides when enabled.
 */
package com.valrato.modules.tv.proxy

import com.valrato.modules.player.model.SituationalWarning
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.buy_package.RemindBuyPackage
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * trackingEnabled gates every call to trackingSituationalWarningProxy.
 */
class SituationalWarningProxy(private val trackingEnabled: Boolean) {

    companion object {
        const val TAG = "SituationalWarningProxy"

        /**
         * Show and hide each get their own handler instance, so either timer can be reset without
         * cancelling the other.
         */
        private fun createShowDelayHandler(): IDelayHandler {
            return IDelayHandler()
        }
        private fun createHideDelayHandler(): IDelayHandler {
            return IDelayHandler()
        }
    }

    private var player: IPlayer? = null
    var trackingSituationalWarningProxy: TrackingSituationalWarningProxy? = null
    private var remindBuyPackage: RemindBuyPackage? = null

    /**
     * Ordered ascending by positionFromInSecond (see bindData), so a linear find returns the
     * earliest-starting match.
     */
    private val requests: MutableList<SituationalWarning.Request> = mutableListOf()

    private val showDelayHandler: IDelayHandler by lazy { createShowDelayHandler() }
    private val hideDelayHandler: IDelayHandler by lazy { createHideDelayHandler() }

    private var dataId: String = ""
    private var currentRequest: SituationalWarning.Request? = null

    fun bindData(id: String, listSituationalWarning: List<SituationalWarning.Request>) {
        dataId = id
        requests.clear()
        requests.addAll(listSituationalWarning.sortedBy { it.positionFromInSecond })
        log("bindData --> id: $id, listSituationalWarning: $listSituationalWarning")
    }

    fun bindPlayer(player: IPlayer?) {
        // Detaches the callback from a previously bound, different player so its events stop
        // driving this proxy; binding null only detaches.
        if (this.player !== player) this.player?.removePlayerCallback(listenerPlayerCallback)
        this.player = player
        player?.let {
            // Rebinding the same player would otherwise register the callback twice and double
            // every event.
            if (!it.playerCallback().contains(listenerPlayerCallback)) {
                it.addPlayerCallback(listenerPlayerCallback)
            }
        }
    }

    fun bindRemindBuyPackage(remindBuyPackage: RemindBuyPackage?) {
        this.remindBuyPackage = remindBuyPackage
    }

    /**
     * Without a request the view is hidden but nothing is tracked.
     */
    fun hideWarning(request: SituationalWarning.Request? = null) {
        if (request != null && trackingEnabled) {
            trackingSituationalWarningProxy?.trackingHideSituationalWarning(request.positionToInSecond, request.toString())
        }
        getPlayerView()?.hideSituationalWarning()
    }

    fun cancelHideDelayHandlers() {
        log("cancelHideDelayHandlers")
        hideDelayHandler.reset()
    }

    fun cancelShowDelayHandlers() {
        log("cancelShowDelayHandlers")
        showDelayHandler.reset()
    }

    /**
     * Example: requests [10,20) and [30,40) at second 25: the first fails (25 ≥ 20 and 10 is not
     * after 25), the second starts after 25 and is returned. At second 45 the result is null.
     */
    fun findCurrentSituationalWarningRequest(): SituationalWarning.Request? {
        val currentPosition = currentPositionInSecond()
        log("findCurrentSituationalWarningRequest --> currentPosition: $currentPosition --> $requests")
        // First request that is either active now or still upcoming
        val find = requests.find {
            (it.positionFromInSecond <= currentPosition && currentPosition < it.positionToInSecond) ||
                    it.positionFromInSecond > currentPosition
        }
        // A null result leaves currentRequest at its previous value.
        if (find != null) {
            currentRequest = find
            log("findCurrentSituationalWarningRequest --> currentPosition: $currentPosition --> $find")
        }
        return find
    }

    fun hide() {
        log("hide")
        stop()
        hideWarning()
    }

    /**
     * Milliseconds are truncated, e.g. 12999 ms gives 12; with no player the position is 0.
     */
    fun currentPositionInSecond(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(player?.currentDuration() ?: 0)
    }

    fun log(s: String) {
        Logger.debug("$TAG --> $s")
    }

    /**
     * Only the show timer is cancelled; a pending hide timer keeps running.
     */
    fun pause() {
        cancelShowDelayHandlers()
        log("pause --> pause")
    }

    fun getPlaybackSpeed(): Float {
        // Falls back to 1 when there is no player or the call throws, so the delay divisions below
        // always have a divisor.
        return try { player?.getPlaybackSpeed() ?: 1F} catch (e: Exception) {1F}
    }

    fun getPlayerView(): IPlayerView? {
        // The safe cast yields null for a view of another type, and show/hide calls are then
        // skipped.
        return player?.internalPlayerView() as? IPlayerView
    }

    /**
     * Unlike hide, this also clears the requests, so a later start finds nothing until bindData
     * runs again.
     */
    fun reset() {
        log("reset")
        stop()
        hideWarning()
        resetData()
    }

    fun resetData() {
        requests.clear()
        currentRequest = null
        cancelShowDelayHandlers()
        cancelHideDelayHandlers()
        log("resetData")
    }

    fun showCurrentRequest() {
        startShowRequest(findCurrentSituationalWarningRequest(), true)
    }

    fun show() {
        log("show")
        start()
    }

    fun showWarning(request: SituationalWarning.Request) {
        // When not playing, nothing is shown and no hide timer is armed, so the chain stops until
        // the next start.
        if (player?.isPlaying() != true) return
        getPlayerView()?.showSituationalWarning(request)

        if (trackingEnabled) {
            trackingSituationalWarningProxy?.trackingShowSituationalWarning(request.positionFromInSecond, request.toString())
        }
        startHideRequest(request, true)
    }

    fun start() {
        log("start")
        showCurrentRequest()
    }

    fun startHideRequest(request: SituationalWarning.Request?, waitForPosition: Boolean) {
        log("startHideSituationalWarningRequest --> start: $request, $waitForPosition")
        if (request != null) {
            if (waitForPosition) {
                // Long difference divided by speed. Example: end 40, position 25, speed 2 gives
                // 7.5, which ceil turns into 8 s (8000 ms), so the hide never fires before the end
                // second.
                val timeDelay: Float = (request.positionToInSecond - currentPositionInSecond()) / getPlaybackSpeed()
                if (timeDelay > 0F) {
                    log("startHideSituationalWarningRequest --> timeDelay: $timeDelay --> $request")
                    hideDelayHandler.apply {
                        reset()
                        callback = (object : IDelayHandler.Callback {
                            override fun onSuccess() {
                                log("startHideSituationalWarningRequest --> hideSituationalWarning --> $request")
                                hideWarning(request)
                                // Hiding immediately schedules the next matching request, which is
                                // what chains the warnings.
                                startShowRequest(findCurrentSituationalWarningRequest(), true)
                            }
                        })
                        start(TimeUnit.SECONDS.toMillis(ceil(timeDelay).toLong()))
                    }
                } else {
                    log("startHideSituationalWarningRequest --> hideSituationalWarning")
                    hideWarning(request)
                    cancelHideDelayHandlers()
                }
            } else {
                log("startHideSituationalWarningRequest --> hideSituationalWarning")
                hideWarning(request)
            }
        } else {
            hideWarning()
            log("startHideSituationalWarningRequest --> hideSituationalWarning")
        }
    }

    fun startShowRequest(request: SituationalWarning.Request?, waitForPosition: Boolean) {
        log("startShowSituationalWarningRequest --> start: $request, $waitForPosition")
        if (request != null) {
            // Any reminder from remindBuyPackage is stopped whenever a request is about to be
            // scheduled or shown.
            remindBuyPackage?.stop()
            if (waitForPosition) {
                val currentPosition = currentPositionInSecond()
                // Example: start 30, position 25, speed 1.5 gives about 3.33, which roundToLong
                // turns into 3 s (3000 ms).
                val timeDelay: Float = (request.positionFromInSecond - currentPosition) / getPlaybackSpeed()
                if (timeDelay > 0F) {
                    log("startShowSituationalWarningRequest --> timeDelay: $timeDelay, $request")
                    showDelayHandler.apply {
                        reset()
                        callback = (object : IDelayHandler.Callback {
                            override fun onSuccess() {
                                log("startShowSituationalWarningRequest --> showSituationalWarning --> $request")
                                showWarning(request)
                            }
                        })
                        start(TimeUnit.SECONDS.toMillis(timeDelay.roundToLong()))
                    }
                } else {
                    // The start is already reached: show the warning if still inside its window,
                    // otherwise hide.
                    if (currentPosition < request.positionToInSecond) {
                        showWarning(request)
                    } else {
                        hideWarning()
                    }
                }
            } else {
                log("startShowSituationalWarningRequest --> showSituationalWarning")
                showWarning(request)
            }
        } else {
            log("startShowSituationalWarningRequest --> hideSituationalWarning")
            hideWarning()
        }
    }

    /**
     * Both timers are cancelled, but a visible warning stays on screen.
     */
    fun stop() {
        cancelShowDelayHandlers()
        cancelHideDelayHandlers()
        log("stop --> stop")
    }

    /**
     * Created lazily so bindPlayer always registers and removes the same instance. Buffering,
     * pause and stop only cancel the show timer; end clears the data; ready and seek restart from
     * scratch.
     */
    private val listenerPlayerCallback by lazy {
        object : IPlayer.IPlayerCallback {
            override fun onBuffering() {
                log("Player --> onBuffering")
                pause()
            }

            override fun onEnd() {
                log("Player --> onEnd")
                resetData()
            }

            override fun onError(code: Int, name: String, detail: String, fatal: Boolean, index: Int) {
                log("Player --> onError")
                stop()
            }

            override fun onPause() {
                log("Player --> onPause")
                pause()
            }

            override fun onPlay() {
                log("Player --> onPlay")
                start()
            }

            override fun onReady() {
                log("Player --> onReady")
                // The position may have jumped, so the old warning and timers are cleared before
                // start recomputes from the new position.
                hide()
                start()
            }

            override fun onSeek() {
                log("Player --> onSeek")
                hide()
                start()
            }

            override fun onStart() {
                log("Player --> onStart")
                start()
            }

            override fun onStop() {
                log("Player --> onStop")
                pause()
            }
        }
    }

    /**
     * Show reports positionFromInSecond and hide reports positionToInSecond, each with the
     * request's string form.
     */
    interface TrackingSituationalWarningProxy {
        fun trackingHideSituationalWarning(positionInSecond: Long, description: String)
        fun trackingShowSituationalWarning(positionInSecond: Long, description: String)
    }

}
