/*
 * Runs one delayed callback on the main thread. start posts a single shared Runnable after a delay
 * and stop removes it. When the Runnable fires, it calls whatever Callback is set at that moment.
 * As a lifecycle observer it mostly logs, but onStop calls reset, which cancels the pending run
 * and drops the callback, so a caller must bind a callback again after a stop before a later start
 * has any effect.
 */
package com.torratia.haint.android_interactive_sdk.popup

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

class IDelayHandler(
    private var timeToDelay: Long = 500L,
    private var callback: Callback? = null
) : Handler(Looper.getMainLooper()), DefaultLifecycleObserver {

    /**
     * Created once and reused, so removeCallbacks in stop finds the exact instance that start
     * posted.
     */
    private val runnable: Runnable by lazy {
        Runnable {
            callback?.onSuccess()
        }
    }

    fun bindCallback(onSuccess: () -> Unit) {
        this.setCallback(object : Callback {
            override fun onSuccess() {
                onSuccess()
            }
        })
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun getTimeToDelay(): Long {
        return timeToDelay
    }

    override fun onCreate(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        ViewUtils.logData("startTimeOutHandler -> onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        ViewUtils.logData("IDelayHandler -> onStop ->")
        reset()
    }

    fun reset() {
        this.stop()
        this.callback = null
    }

    fun runnable(): Runnable {
        return runnable
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * A positive argument replaces the stored delay for this start and later ones; zero or less
     * keeps it, so start(0) after start(1000) waits 1000 ms. Calling stop first keeps at most one
     * run pending.
     */
    fun start(timeToDelay: Long = 0L) {
        stop()
        if (timeToDelay > 0) {
            this.timeToDelay = timeToDelay
        }
        this.postDelayed(runnable, this.timeToDelay)
    }

    fun stop() {
        this.removeCallbacks(runnable)
    }

    fun start() {
        stop()
        if (timeToDelay > 0) {
            this.postDelayed(runnable, this.timeToDelay)
        }
    }

    interface Callback {
        fun onSuccess()
    }
}
