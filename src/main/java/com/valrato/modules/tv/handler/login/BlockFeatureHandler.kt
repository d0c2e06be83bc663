/*
 * Runs a countdown that blocks a login feature. A start reports an error through the show
 * callback, then pushes the remaining seconds as text about once a second. The block is hidden
 * when the timer finishes, when it is stopped, or when the lifecycle owner stops. Each start
 * cancels any earlier timer, so only one runs at a time.
 */
package com.valrato.modules.tv.handler.login

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class BlockFeatureHandler(
    private val showFeature: ShowUIBlockFeature? = null,
    private val hideFeature: HideUIBlockFeature? = null,
) : DefaultLifecycleObserver {

    private var remainingMillis = 0L

    /**
     * Set true from the first tick, and false when the timer finishes or a start asks for zero
     * seconds.
     */
    var isCountingDown = false

    var countDownTimer: CountDownTimer? = null

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopBlockLoginFeaturesHandler()
    }

    /**
     * Returns false when seconds is zero or negative, after hiding the block and cancelling the
     * timer at once; returns true otherwise. The error callback fires on every start, including
     * zero.
     */
    fun startBlockLoginFeaturesHandler(seconds: Long = 0L): Boolean {
        stopBlockLoginFeaturesHandler()
        remainingMillis = TimeUnit.SECONDS.toMillis(seconds)
        showFeature?.showError()
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(seconds), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                    isCountingDown = true
                    // toSeconds truncates, so 29_400 ms left shows as "(29s)".
                    showFeature?.showUIBlockFeature("(${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}s)")
                }

                override fun onFinish() {
                    isCountingDown = false
                    hideFeature?.hideUIBlockFeature()
                    stopBlockLoginFeaturesHandler()
                }
            }
        }
        countDownTimer?.start()
        if (remainingMillis <= 0L) {
            isCountingDown = false
            hideFeature?.hideUIBlockFeature()
            stopBlockLoginFeaturesHandler()
            return false
        }
        return true
    }

    fun stopBlockLoginFeaturesHandler() {
        hideFeature?.hideUIBlockFeature()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    interface ShowUIBlockFeature {
        fun showUIBlockFeature(msg: String)
        fun showError()
    }

    interface HideUIBlockFeature {
        fun hideUIBlockFeature()
    }
}
