/*
 * Shows and hides a shoppertainment button at the playback times given by a list of requests.
 * bindPlayer registers player and control callbacks, and bindData stores the requests. When
 * playback starts, every request is scheduled through IDelayHandler timers. Each timer's delay is
 * the gap between the current player position and the request's show or hide second, divided by
 * the playback speed. Pause, buffering, error, seek and speed changes clear the started flag, so
 * the next start resets the timers and schedules everything again. The started flag, the timer
 * lists and the active request are shared state between the callbacks and the schedulers.
 */
package com.valrato.modules.tv.shoppertainment

import com.valrato.modules.domain.model.util.ListProductForDisplay
import com.valrato.modules.player.model.ShoppertainmentRequest
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class ShoppertainmentProxy constructor(
    private val debugMode: Boolean = false
) {

    private var player: IPlayer? = null
    private var validShowChecker: ValidShowShoppertainment? = null
    private var buttonAction: ShoppertainmentButtonAction? = null
    private var displayProducts: ListProductForDisplay? = null
    /**
     * Holds a copy of the list passed to bindData, so clearing it in resetData does not touch the
     * caller's list.
     */
    private var requests: MutableList<ShoppertainmentRequest.Request> = mutableListOf()
    private var activeRequest: ShoppertainmentRequest.Request? = null
    private val showHandlers: MutableList<IDelayHandler> = mutableListOf()
    private val hideHandlers: MutableList<IDelayHandler> = mutableListOf()
    /**
     * Wall-clock time of the last show, used together with lastShownId to drop a repeated show
     * within DUPLICATE_SHOW_THRESHOLD.
     */
    private var lastShowTime: Long = 0L
    private var lastShownId: String = ""
    /**
     * Guards onPlayStarted so repeated play, ready and start events do not schedule each request
     * twice.
     */
    private var started: Boolean = false

    /**
     * Lazy, so the same callback instance is returned every time; removal and the contains checks
     * in bindPlayer depend on that identity.
     */
    private val listenerPlayerCallback by lazy(::getPlayerCallbackDefault)
    private val playerControlCallback by lazy(::getPlayerControlCallbackDefault)

    fun bindPlayer(player: IPlayer?) {
        // Callbacks are removed only from a different previous player; rebinding the same player
        // relies on the contains checks below to avoid adding them twice.
        if (this.player !== player) {
            this.player?.removePlayerCallback(getPlayerCallback())
            this.player?.removePlayerControlCallback(getPlayerControlCallback())
        }
        this.player = player
        if (player == null) return
        if (!player.playerCallback().contains(getPlayerCallback())) {
            player.addPlayerCallback(getPlayerCallback())
        }
        if (!player.playerControlCallback().contains(getPlayerControlCallback())) {
            player.addPlayerControlCallback(getPlayerControlCallback())
        }
    }

    fun setValidShowShoppertainment(shoppertainment: ValidShowShoppertainment?) {
        this.validShowChecker = shoppertainment
    }

    fun setShoppertainmentButtonAction(showHideShoppertainment: ShoppertainmentButtonAction?) {
        this.buttonAction = showHideShoppertainment
    }

    fun bindData(requests: List<ShoppertainmentRequest.Request>) {
        log("bindData --> requests count: ${requests.size}")
        this.requests = requests.toMutableList()
    }

    fun saveListProductForDisplay(products: ListProductForDisplay) {
        displayProducts = products
    }

    fun listShoppertainmentRequest(): List<ShoppertainmentRequest.Request> {
        return requests
    }

    /**
     * Stops and drops all pending timers as well as the requests, so no callback can show a button
     * from stale data.
     */
    fun resetData() {
        requests.clear()
        activeRequest = null
        displayProducts = null
        started = false
        resetDelayHandlers()
        clearDelayHandlers()
    }

    fun listProductForDisplay(): ListProductForDisplay? {
        return displayProducts
    }

    fun currentRequest(): ShoppertainmentRequest.Request? {
        return activeRequest
    }

    private fun log(message: String) {
        Logger.debug("$TAG --> $message")
    }

    /**
     * Falls back to 1.0 when there is no player or the speed call throws, so the delay divisions
     * always have a divisor.
     */
    private fun getCurrentPlaybackSpeed(): Float {
        return try {
            player?.getPlaybackSpeed() ?: 1.0f
        } catch (e: Exception) {
            1.0f
        }
    }

    private fun resetDelayHandlers() {
        showHandlers.forEach { it.reset() }
        hideHandlers.forEach { it.reset() }
    }

    private fun clearDelayHandlers() {
        showHandlers.clear()
        hideHandlers.clear()
    }

    private fun hideButton() {
        buttonAction?.hideButton()
    }

    private fun scheduleAllRequests() {
        if (requests.isNotEmpty()) {
            requests.forEach { req -> scheduleShow(req) }
        }
    }

    /**
     * Example with show at 30 s and hide at 60 s: at position 65000 ms nothing happens. At 40000
     * ms the button shows at once. At 10000 ms and speed 2.0, a timer fires after (30000 - 10000)
     * / 2 = 10000 ms.
     */
    private fun scheduleShow(request: ShoppertainmentRequest.Request) {
        val currentTime = getCurrentDuration()

        if (currentTime > TimeUnit.SECONDS.toMillis(request.timeToHideInSecond.toLong())) {
            return
        }

        if (currentTime >= TimeUnit.SECONDS.toMillis(request.timeToShowInSecond.toLong())) {
            // Stops a second immediate show of the same request within one second of wall time. In
            // that case only the hide is scheduled again, which can happen when playback restarts
            // right after a show.
            val isRecentDuplicate = System.currentTimeMillis() - lastShowTime < DUPLICATE_SHOW_THRESHOLD
                    && lastShownId == request.id

            if (isRecentDuplicate) {
                log("showShoppertainment immediately --> do nothing")
                scheduleHide(request, currentTime)
            } else {
                log("showShoppertainment immediately --> ${request.id}")
                // Shown without animation because playback is already inside the request's window.
                showRequest(request, animate = false)
            }
        } else {
            // Delay in real time, scaled by the current playback speed
            val delay = (TimeUnit.SECONDS.toMillis(request.timeToShowInSecond.toLong()) - currentTime)
                .div(getCurrentPlaybackSpeed())
            IDelayHandler().also {
                it.reset()
                it.setCallback(object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        log("showShoppertainment --> ${request.id}")
                        showRequest(request)
                    }
                })
                it.start(delay.toLong())
                showHandlers.add(it)
            }
        }
    }

    private fun showRequest(request: ShoppertainmentRequest.Request, animate: Boolean = true) {
        // With no checker set, the button is allowed. When the checker refuses, no hide timer is
        // scheduled either.
        val canShow = getValidShowShoppertainment()?.validShowShoppertainment() ?: true
        val currentTime = getCurrentDuration()
        if (canShow) {
            activeRequest = request
            getShoppertainmentButtonAction()?.showButton(request, animate)
            lastShowTime = System.currentTimeMillis()
            lastShownId = request.id
            // The hide is scheduled from the position read at show time, not from the scheduling
            // time.
            scheduleHide(request, currentTime)
        }
    }

    private fun scheduleHide(
        request: ShoppertainmentRequest.Request,
        currentTime: Long
    ) {
        // Example: hide at 60 s, position 45000 ms, speed 1.5 gives (60000 - 45000) / 1.5 = 10000
        // ms of real time.
        val hideTimeMs = TimeUnit.SECONDS.toMillis(request.timeToHideInSecond.toLong())
        val relativeTime = hideTimeMs - currentTime
        val timeFromHideToVideoEnd = relativeTime / getCurrentPlaybackSpeed()

        // The position is read again here; if it is already past the hide time, no timer is made.
        if (hideTimeMs < getCurrentDuration()) return
        if (timeFromHideToVideoEnd > 0f) {
            IDelayHandler().also {
                it.reset()
                it.setCallback(object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        log("hideShoppertainment --> ${request.id}")
                        hideRequest(request)
                    }
                })
                it.start(timeFromHideToVideoEnd.toLong())
                hideHandlers.add(it)
            }
        }
    }

    private fun hideRequest(request: ShoppertainmentRequest.Request) {
        // Only the request that is currently shown is hidden, so an earlier request's timer cannot
        // hide a later request's button.
        if (activeRequest?.id == request.id) {
            activeRequest = null
            hideButton()
        }
    }

    /**
     * Treated as the playback position in milliseconds by every comparison in this class; it is 0
     * when no player is bound.
     */
    private fun getCurrentDuration(): Long {
        return player?.currentDuration() ?: 0L
    }

    private fun getPlayerCallback(): IPlayer.IPlayerCallback {
        return listenerPlayerCallback
    }

    private fun getPlayerControlCallback(): PlayerControlCallback {
        return playerControlCallback
    }

    fun getShoppertainmentButtonAction(): ShoppertainmentButtonAction? {
        return buttonAction
    }

    fun getValidShowShoppertainment(): ValidShowShoppertainment? {
        return validShowChecker
    }

    private fun pauseReset() {
        resetDelayHandlers()
    }

    /**
     * Resetting and clearing before scheduling drops timers left from an earlier run, so each
     * request gets at most one show timer per start.
     */
    private fun onPlayStarted() {
        if (started) return
        resetDelayHandlers()
        clearDelayHandlers()
        scheduleAllRequests()
        started = true
    }

    private fun resetOnError() {
        resetDelayHandlers()
    }

    private fun getPlayerCallbackDefault() = object : IPlayer.IPlayerCallback {
        // Timers are reset and started is cleared, so the next play reschedules from the new
        // position.
        override fun onBuffering() {
            log("Player --> onBuffering")
            pauseReset()
            started = false
        }

        override fun onEnd() {
            log("Player --> onEnd")
            resetData()
        }

        override fun onError(code: Int, name: String, detail: String, finished: Boolean, position: Int) {
            log("Player --> onError")
            resetOnError()
            started = false
        }

        override fun onPause() {
            log("Player --> onPause")
            pauseReset()
            started = false
        }

        override fun onPlay() {
            log("Player --> onPlay")
            onPlayStarted()
        }

        override fun onReady() {
            log("Player --> onReady")
            onPlayStarted()
        }

        // Hides the button and clears started; the next start reschedules against the new
        // position.
        override fun onSeek() {
            log("Player --> onSeek")
            started = false
            hideButton()
        }

        override fun onStart() {
            onPlayStarted()
        }

        // Reset first, then resetData also clears the timers and requests, so a later start has
        // nothing to schedule until bindData is called again.
        override fun onStop() {
            log("Player --> onStop")
            pauseReset()
            resetData()
        }
    }

    private fun getPlayerControlCallbackDefault() = object : PlayerControlCallback {
        // Clearing started forces onPlayStarted to run again, so every delay is recomputed with
        // the new speed.
        override fun onClickedPlaybackSpeed(currentIndex: Int, data: PlayerControlView.Data.PlaybackSpeed) {
            started = false
            onPlayStarted()
        }
    }

    interface TrackingShoppertainmentProxy {
        fun trackingShowShoppertainment(id: String, name: String, showMode: String)
    }

    interface ValidShowShoppertainment {
        fun validShowShoppertainment(): Boolean
    }

    interface ShoppertainmentButtonAction {
        fun showButton(request: ShoppertainmentRequest.Request, animate: Boolean)
        fun hideButton()
    }

    companion object {
        const val TAG = "ShoppertainmentProxy"
        /**
         * Window in wall-clock milliseconds for the duplicate-show check.
         */
        const val DUPLICATE_SHOW_THRESHOLD = 1000L
    }
}
