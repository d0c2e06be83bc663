package com.valrato.modules.tv.vod.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

class TrailerAutoPlayHandler(sharedPreferences: SharedPreferences) :
    DefaultLifecycleObserver {

    // region init and config ---------------------------------------------------------------------
    // region configuration ------------------------------------------------------------------------
    /**
     * delay after load video trailer and enter full screen mode
     */
    private val fullScreenDelay by lazy {
        sharedPreferences.configDetailTrailerFullScreenDelayMinute() * 1000L
    }

    /**
     * delay before resuming a paused trailer
     */
    private val resumeDelay by lazy {
        sharedPreferences.configDetailTrailerAutoPlayMinute() * 1000L
    }
    private val autoPlayDelay by lazy {
        sharedPreferences.configDetailTrailerAutoPlayMinute() * 1000L
    }
    // endregion

    // region initialization -----------------------------------------------------------------------
    private val waitingHandler by lazy {
        IDelayHandler()
    }

    private val initialHandler by lazy {
        IDelayHandler()
    }

    private val pausedHandler by lazy {
        IDelayHandler()
    }
    // endregion

    // region setup start handler callbacks --------------------------------------------------------
    private var state: PlaybackState = PlaybackState.Inactive

    /**
     * Each timer callback checks the state it was started for, so a timer firing after the state
     * has moved on does nothing.
     */
    init {
        waitingHandler.setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                if (state == PlaybackState.Waiting) {
                    startTrailer()
                }
            }
        })

        initialHandler.setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                if (state == PlaybackState.Initial) {
                    playTrailerAndHideDetails()
                }
            }
        })

        pausedHandler.setCallback(object : IDelayHandler.Callback {
            override fun onSuccess() {
                if (state == PlaybackState.Paused) {
                    resumeTrailer()
                }
            }
        })
    }
    // endregion
    // endregion

    // region handle callback ----------------------------------------------------------------------
    private var listener: TrailerPlaybackListener? = null

    // called when the auto play delay has passed
    private fun startTrailer() {
        // Moves to Initial and starts the full-screen countdown. Details are hidden only when that
        // countdown completes.
        listener?.onStartPlayTrailer()
        state = PlaybackState.Initial
        initialHandler.start(fullScreenDelay)
    }

    /**
     * onPauseTrailer is sent first, while the listener is still set. The method ends with release,
     * which clears the listener, so after a user interaction in Waiting, Initial or Paused,
     * setListener must be called again before notifications resume.
     */
    private fun stopTrailer() {
        listener?.onPauseTrailer()
        stopAllHandlerAndResetState()
        release()
    }

    // hide details when the full screen delay has passed
    private fun playTrailerAndHideDetails() {
        state = PlaybackState.Playing
        listener?.onHideDetails()
    }

    /**
     * Stops the full-screen and resume timers first so only the new resume timer can fire.
     */
    private fun pauseAndShowDetails() {
        if (state == PlaybackState.Inactive) return
        initialHandler.stop()
        pausedHandler.stop()
        state = PlaybackState.Paused
        listener?.onPauseTrailerAndShowDetails()
        pausedHandler.start(resumeDelay)
    }

    // called when the pause delay has passed
    private fun resumeTrailer() {
        if (state == PlaybackState.Inactive) return
        if (listener?.preventProcess() == true) return
        state = PlaybackState.Playing
        listener?.onHideDetails()
        listener?.onResumeTrailer()
    }
    // endregion

    // region lifecycle ----------------------------------------------------------------------------
    fun release() {
        // Stops timers and returns to Inactive before dropping the listener. The handler can be
        // reused, but only after setListener is called again.
        stopAllHandlerAndResetState()
        waitingHandler.reset()
        initialHandler.reset()
        pausedHandler.reset()
        listener = null
    }

    fun setListener(listener: TrailerPlaybackListener): TrailerAutoPlayHandler {
        this.listener = listener
        return this
    }

    /**
     * Restarting cancels every pending timer, so calling this twice does not run two countdowns.
     */
    fun startAutoPlay() {
        stopAllHandlerAndResetState()
        state = PlaybackState.Waiting
        waitingHandler.start(autoPlayDelay)
    }

    /**
     * True in Waiting, Initial, Playing and Paused.
     */
    fun isAutoPlayActive(): Boolean {
        return state != PlaybackState.Inactive
    }

    /**
     * In Playing a press pauses and shows details. In Waiting, Initial and Paused it cancels auto
     * play entirely, and Inactive ignores it.
     */
    fun onUserInteraction() {
        Logger.debug("State" + " -> $state")
        when (state) {
            PlaybackState.Inactive -> {
                // do nothing
            }
            PlaybackState.Initial -> {
                stopTrailer()
            }

            PlaybackState.Paused -> {
                stopTrailer()
            }

            PlaybackState.Playing -> {
                pauseAndShowDetails()
            }

            PlaybackState.Waiting -> {
                stopTrailer()
            }
        }
    }

    fun stopAllHandlerAndResetState() {
        waitingHandler.stop()
        initialHandler.stop()
        pausedHandler.stop()
        if (state != PlaybackState.Inactive) {
            state = PlaybackState.Inactive
        }
    }
    // endregion lifecycle

    // region lifecycle
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    /**
     * Stop only cancels timers and resets state. The listener stays, unlike onDestroy, which calls
     * release.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopAllHandlerAndResetState()
    }
    // endregion

    // region factory and util ---------------------------------------------------------------------
    /**
     * a state representation of the playback of a trailer
     */
    sealed class PlaybackState {
        /**
         * state of handler is disabled
         */
        object Inactive : PlaybackState()

        /**
         * state waiting for loading a trailer
         */
        object Waiting : PlaybackState()

        /**
         * state of loading video trailer
         */
        object Initial : PlaybackState()

        /**
         * state of pausing and resuming trailer
         */
        object Paused : PlaybackState()

        /**
         * state of playing trailer
         */
        object Playing : PlaybackState()
    }

    /**
     * Callback provided upon auto playback of trailer by [TrailerAutoPlayHandler]
     */
    interface TrailerPlaybackListener {
        fun preventProcess(): Boolean
        fun onStartPlayTrailer()
        fun onResumeTrailer()
        fun onPauseTrailer()
        fun onPauseTrailerAndShowDetails()
        fun onHideDetails()
    }
    // endregion factory and util
}
