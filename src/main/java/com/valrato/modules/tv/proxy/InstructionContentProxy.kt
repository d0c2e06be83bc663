/*
 * Shows an instruction snack bar on the player for one bound content item, hides it after a delay,
 * and sends a tracking event once. Callers bind the content request, a validity checker, a
 * tracking sink, a buy-package reminder and the player. Binding the player registers callbacks:
 * ready and play try to show the pending request, while pause, seek, end and error hide it. A show
 * goes through the forceHidden flag and shouldShowInstruction, and happens only while the player
 * reports playing. Any control-bar action sets forceHidden, which blocks shows until
 * hideWithContentShow clears it.
 */
package com.valrato.modules.tv.proxy

import com.valrato.modules.player.model.InstructionSnackBarContent
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.buy_package.RemindBuyPackage
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class InstructionContentProxy {

    companion object {
        const val TAG = "InstructionContentProxy"
    }

    /**
     * Set only by bindData; for every contentType except "vod" this flag alone decides whether a
     * show may happen.
     */
    private var mustShowInstruction = false
    private var validToShowChecker: ValidToShowInstructionContent? = null
    private var trackingProxy: TrackingInstructionContentProxy? = null
    private var currentRequest: InstructionSnackBarContent.Request? = null
    private var remindBuyPackage: RemindBuyPackage? = null
    private var player: IPlayer? = null
    /**
     * Mirrors what this class last asked the view to do. It is set even when playerView is null,
     * so it can be true while nothing is drawn.
     */
    private var snackBarShowing = false
    /**
     * Set by any control-bar action through forceHide and cleared only by hideWithContentShow;
     * reset leaves it as it is.
     */
    private var forceHidden = false
    /**
     * Limits tracking to one event until hideWithContentShow clears it, no matter how many times
     * the snack bar is shown again.
     */
    private var trackingSent = false
    /**
     * One shared timer. Every start or cancel resets it first, so at most one pending hide exists.
     */
    private val delayHandler by lazy { IDelayHandler() }
    /**
     * Compared in bindData so that rebinding the same id keeps the current request and flags.
     */
    private var contentId = ""
    private var contentType = ""

    private val playerCallback by lazy {
        object : IPlayer.IPlayerCallback {
            override fun onStart() {
                log("Player --> onStart")
            }

            /**
             * Hides any visible bar and cancels its timer before trying again, so each ready or
             * play event restarts the full delayToHide period instead of stacking timers.
             */
            override fun onReady() {
                log("Player --> onReady")
                hideAndCancelDelay()
                processPendingRequest()
            }

            override fun onBuffering() {
                log("Player --> onBuffering")
            }

            override fun onPlay() {
                log("Player --> onPlay")
                hideAndCancelDelay()
                processPendingRequest()
            }

            /**
             * Only hides; there is no retry here, so the bar comes back on the next onPlay or
             * onReady, or on show().
             */
            override fun onPause() {
                log("Player --> onPause")
                hideAndCancelDelay()
            }

            override fun onEnd() {
                log("Player --> onEnd")
                hideAndCancelDelay()
            }

            override fun onStop() {
                log("Player --> onStop")
            }

            override fun onSeek() {
                log("Player --> onSeek")
                hideAndCancelDelay()
            }

            override fun onError(
                code: Int,
                name: String,
                detail: String,
                isRetry: Boolean,
                resumePos: Int
            ) {
                log("Player --> onError")
                hideAndCancelDelay()
            }

        }
    }

    private val playerControlCallback by lazy {
        object : PlayerControlCallback {
            /**
             * Every override hides first and then calls the interface default, so a user action
             * both hides the bar and blocks it from returning.
             */
            override fun onPreviousButton(isManual: Boolean) {
                forceHide()
                super.onPreviousButton(isManual)
            }

            override fun onPlayButton() {
                forceHide()
                super.onPlayButton()
            }

            override fun onPauseButton() {
                forceHide()
                super.onPauseButton()
            }

            override fun onNextButton(isManual: Boolean) {
                forceHide()
                super.onNextButton(isManual)
            }

            override fun onForwardButton() {
                forceHide()
                super.onForwardButton()
            }

            override fun onSkipIntroButton() {
                forceHide()
                super.onSkipIntroButton()
            }

            override fun onClickedEpisode(
                selectedIndex: Int, data: PlayerControlView.Data.Episode
            ) {
                forceHide()
                super.onClickedEpisode(selectedIndex, data)
            }

            override fun onClickedPlaybackSpeed(
                selectedIndex: Int, data: PlayerControlView.Data.PlaybackSpeed
            ) {
                forceHide()
                super.onClickedPlaybackSpeed(selectedIndex, data)
            }

            override fun onClickedBitrate(
                selectedIndex: Int, data: PlayerControlView.Data.Bitrate
            ) {
                forceHide()
                super.onClickedBitrate(selectedIndex, data)
            }

            override fun onClickedFavorite() {
                forceHide()
                super.onClickedFavorite()
            }

            override fun onShowWithoutSkipIntro() {
                forceHide()
                super.onShowWithoutSkipIntro()
            }

            override fun onClickThumb(
                selectedIndex: Int, data: PlayerControlView.Data.Thumbnail
            ) {
                forceHide()
                super.onClickThumb(selectedIndex, data)
            }

        }
    }

    /**
     * Clears the request and the showing flag. contentId, forceHidden and trackingSent are kept,
     * so a later bindData with the same id stores nothing new.
     */
    fun reset() {
        log("reset")
        hideAndCancelDelay()
        clearState()
    }

    private fun clearState() {
        snackBarShowing = false
        currentRequest = null
    }

    fun show() {
        log("show")
        processPendingRequest()
    }

    fun hide() {
        log("hide")
        hideAndCancelDelay()
    }

    fun forceHide() {
        log("switchEpisode")
        hideAndCancelDelay()
        forceHidden = true
    }

    /**
     * Unlike hide, this re-arms showing and tracking, so the next ready or play event can show the
     * bar and send tracking again.
     */
    fun hideWithContentShow() {
        log("hideWithContentShow")
        hideAndCancelDelay()
        forceHidden = false
        trackingSent = false
    }

    private fun hideAndCancelDelay() {
        hideSnackBar()
        cancelHideDelay()
    }

    fun isShowing(): Boolean = snackBarShowing

    /**
     * Stores values only when the id changes. A second call with the current id, even with a
     * different request, changes nothing.
     */
    fun bindData(
        id: String,
        contentType: String,
        mustShowInstruction: Boolean,
        instructionContentRequest: InstructionSnackBarContent.Request
    ) {
        if (id != contentId) {
            contentId = id
            this.currentRequest = instructionContentRequest
            this.contentType = contentType
            this.mustShowInstruction = mustShowInstruction
        }
    }

    fun bindValidToShowInstructionContent(validToShow: ValidToShowInstructionContent) {
        validToShowChecker = validToShow
    }

    fun bindTrackingInstructionContentProxy(tracking: TrackingInstructionContentProxy) {
        trackingProxy = tracking
    }

    fun bindRemindBuyPackage(remindBuyPackage: RemindBuyPackage?) {
        this.remindBuyPackage = remindBuyPackage
    }

    fun bindPlayer(player: IPlayer?) {
        // Callbacks are removed from the previous player only when a different instance arrives;
        // passing null detaches from the old player and attaches to nothing.
        if (this.player !== player) {
            this.player?.removePlayerCallback(playerCallback)
            this.player?.removePlayerControlCallback(playerControlCallback)
        }
        this.player = player
        player?.let { p ->
            with(p) {
                // The contains checks stop a duplicate registration when the same player is bound
                // again.
                if (!playerCallback().contains(this@InstructionContentProxy.playerCallback)) {
                    addPlayerCallback(this@InstructionContentProxy.playerCallback)
                }
                if (!playerControlCallback().contains(this@InstructionContentProxy.playerControlCallback)) {
                    addPlayerControlCallback(this@InstructionContentProxy.playerControlCallback)
                }
            }
        }
    }

    private fun hideSnackBar() {
        playerView?.hideInstructionSnackBar()
        snackBarShowing = false
    }

    private fun showSnackBar(instructionContent: InstructionSnackBarContent.Request?) {
        playerView?.showInstructionSnackBar(instructionContent)
        snackBarShowing = true
    }

    /**
     * Shows and times the bar only while the player is playing; otherwise it just hides. Each
     * successful show also stops the buy-package reminder.
     */
    private fun showAndDelayHideInstructionContent(instructionContentRequest: InstructionSnackBarContent.Request?) {
        log("showAndDelayHideInstructionContent -> player is playing: ${player?.isPlaying()}")
        if (player?.isPlaying() == true) {

            // Send tracking data
            if (!trackingSent) {
                log("Send data tracking log")
                trackingProxy?.trackingShowInstructionContent(
                    instructionContentRequest?.content ?: "",
                    instructionContentRequest?.isShopContent ?: false
                )
                trackingSent = true
            }

            // Show snackbar
            showSnackBar(instructionContentRequest)

            // Start delay hide
            startHideTimer(instructionContentRequest)

            // Stop delay show remind buy package
            remindBuyPackage?.stop()
        } else {
            hideSnackBar()
        }
    }

    private fun processPendingRequest() {
        processInstructionContentRequest()
    }

    /**
     * Returns early on a null or empty content string, or when forceHidden is set, before any
     * validity check runs.
     */
    private fun processInstructionContentRequest() {
        // check is it instruction content
        val tempRequest = currentRequest
        if (tempRequest?.content.isNullOrEmpty()) {
            return
        }
        if (forceHidden) {
            return
        }
        log("processInstructionContentRequest with currentInstructionContentRequest: $tempRequest, validToShow: ${shouldShowInstruction()}")

        if (shouldShowInstruction()) {
            // Re-reads currentRequest instead of tempRequest. Both refer to the same field read on
            // the same thread, so the request already checked is what gets shown.
            startShowInstructionContentRequest(currentRequest)
        }
    }

    /**
     * The null branch cannot be reached from processInstructionContentRequest, because that method
     * returns first when the request is null.
     */
    private fun startShowInstructionContentRequest(instructionContentRequest: InstructionSnackBarContent.Request?) {
        if (instructionContentRequest != null) {
            showAndDelayHideInstructionContent(instructionContentRequest)
        } else {
            log("startShowInstructionContentRequest --> hideInstructionContent")
            hideSnackBar()
        }
    }

    /**
     * With a request, the delayToHide value is handed to the shared timer, and its callback only
     * hides the bar. Without a request, it hides at once.
     */
    private fun startHideTimer(request: InstructionSnackBarContent.Request?) {
        log("startHideInstructionContentRequest --> start: $request")
        if (request != null) {
            // Delay to hide
            log("startHideInstructionContentRequest --> timeDelay: ${request.delayToHide} --> $request")
            // Resetting before the callback is replaced keeps an earlier timer from firing for a
            // request that has already been replaced.
            delayHandler.reset()
            delayHandler.callback = (object : IDelayHandler.Callback {
                override fun onSuccess() {
                    log("startHideInstructionContentRequest --> hideInstructionContent --> $request")
                    hideSnackBar()
                }
            })
            delayHandler.start(request.delayToHide)
        } else {
            hideSnackBar()
            log("startHideInstructionContentRequest --> hideInstructionContent")
        }
    }

    private fun cancelHideDelay() {
        log("cancelHideDelayHandlers")
        delayHandler.reset()
    }

    /**
     * For "vod", all three checks must pass. For example, mustShowInstruction true, duration 20000
     * and a checker returning true give true, while the same values with duration 40000 give
     * false. Other types skip the duration and checker tests.
     */
    private fun shouldShowInstruction(): Boolean {
        log("mustShowInstruction: $mustShowInstruction - isValidDuration: ${isValidDuration()} - isValidToShowInstructionContent: ${isValidToShow()}")
        return if (contentType == "vod") {
            mustShowInstruction && isValidDuration() && isValidToShow()
        } else {
            mustShowInstruction
        }
    }

    /**
     * Compares currentDuration against 30000 ms, inclusive. A value of 30000 passes and 30001
     * fails. Without a player the value is 0, which passes.
     */
    private fun isValidDuration(): Boolean {
        val duration = player?.currentDuration() ?: 0L
        return duration <= TimeUnit.SECONDS.toMillis(30L) /*30 SECONDS*/
    }

    /**
     * With no checker bound this is false, so "vod" content is never shown until
     * bindValidToShowInstructionContent is called.
     */
    private fun isValidToShow() = validToShowChecker?.validToShowInstructionContent() == true

    private fun log(msg: String) {
        Logger.debug("InstructionContentProxy --> $msg")
    }

    /**
     * Resolved on every access from the current player. If the internal view is not an
     * IPlayerView, the result is null and the show and hide calls on the view do nothing.
     */
    private val playerView: IPlayerView?
        get() = (player?.internalPlayerView() as? IPlayerView)

    /**
     * Supplies the extra condition that "vod" content needs before it can be shown.
     */
    fun interface ValidToShowInstructionContent {
        fun validToShowInstructionContent(): Boolean
    }

    /**
     * Receives the request content, or an empty string when it has none, and the shop flag, which
     * defaults to false, at most once per trackingSent cycle.
     */
    fun interface TrackingInstructionContentProxy {
        fun trackingShowInstructionContent(content: String, isShopContent: Boolean)
    }
}
