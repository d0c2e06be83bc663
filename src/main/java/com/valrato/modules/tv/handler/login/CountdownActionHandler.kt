/*
 * Counts down on the main thread by posting a runnable that takes one step of seconds off the
 * remaining time on each run. It hands the action either the whole seconds left or (true, 0) when
 * time runs out. The first run is posted without delay and later runs follow after one step each,
 * so the first report already has one step taken off. Stopping removes pending runs but keeps the
 * remaining time, so a later startCountdown resumes from it.
 */
package com.valrato.modules.tv.handler.login

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class CountdownActionHandler : DefaultLifecycleObserver {
    private var remainingMillis = 0L
    private var tickRunnable: Runnable? = null
    private var handler: Handler? = null
    private var stepTimeInSeconds = 1L
    private var action: (isFinish: Boolean, countdownRemaining: Long) -> Unit =
        ::emptyTickAction

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopCountdown()
    }

    private fun emptyTickAction(isFinish: Boolean, countdownRemaining: Long) {}
    private fun emptyFinishAction(isFinish: Boolean, countdownRemaining: Long) {}

    fun startCountdownAction(
        seconds: Long,
        action: (isFinish: Boolean, countdownRemaining: Long) -> Unit = ::emptyFinishAction,
    ) {
        remainingMillis = TimeUnit.SECONDS.toMillis(seconds)
        this.action = action
        startCountdown()
    }

    /**
     * Zero and negative steps are ignored and the previous step is kept.
     */
    fun updateStepTimeCountdownInSecond(seconds: Long) {
        if (seconds > 0) {
            stepTimeInSeconds = seconds
        }
    }

    /**
     * Example: 10 seconds with a 1-second step reports 9 at once, then 8 down to 1 once a second,
     * and finishes with (true, 0) on the tenth run.
     */
    fun startCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        if (tickRunnable == null) {
            // action and stepTimeInSeconds are read each time the runnable runs, so a new action
            // or step applies to the cached runnable without rebuilding it.
            tickRunnable = Runnable {
                remainingMillis -= TimeUnit.SECONDS.toMillis(stepTimeInSeconds)
                if (remainingMillis <= 0) {
                    action(true, 0L) // Done (Finish)
                } else {
                    action(false, TimeUnit.MILLISECONDS.toSeconds(remainingMillis))  // Tick
                    tickRunnable?.let {
                        handler?.postDelayed(it, TimeUnit.SECONDS.toMillis(stepTimeInSeconds))
                    }
                }
            }
        }

        // Removing pending runs first keeps a restart from running two chains at the same time.
        tickRunnable?.let {
            handler?.removeCallbacks(it)
        }

        if (remainingMillis > 0) {
            tickRunnable?.let {
                handler?.post(it)
            }
        } else {
            // With nothing left, the finish call happens synchronously on the caller's thread.
            action(true, 0L) // Done (Finish)
        }
    }

    fun stopCountdown() {
        tickRunnable?.let {
            handler?.removeCallbacks(it)
        }
        handler = null
    }
}
