/*
 * Runs a callback once on the main thread after a delay. The timer can be restarted, and it is
 * cancelled when an observed lifecycle stops. start always cancels any pending post before
 * scheduling a new one. reset also drops the callback, so nothing happens until another callback
 * is bound.
 */
package com.valrato.modules.tv.handler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoSelectFirstEventHandler(
    private var delayMillis: Long = 500L,
    var callback: Callback? = null
) : Handler(Looper.getMainLooper()), DefaultLifecycleObserver {

    var isRunningService = false

    /**
     * The runnable reads callback only when it fires, so a callback set or cleared after start
     * still takes effect.
     */
    private val eventRunnable: Runnable by lazy { Runnable { callback?.onSuccess() } }

    interface Callback {
        fun onSuccess()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        reset()
    }

    fun bindCallback(onSuccess: () -> Unit) {
        this.callback = object : Callback {
            override fun onSuccess() { onSuccess.invoke() }
        }
    }

    fun reset() {
        stop()
        callback = null
    }

    fun runnable(): Runnable = eventRunnable

    // A positive delay replaces the stored one; otherwise the last delay is reused
    fun start(delay: Long = 0L) {
        stop()
        if (delay > 0L) {
            delayMillis = delay
        }
        postDelayed(eventRunnable, delayMillis)
        isRunningService = true
    }

    fun stop() {
        removeCallbacks(eventRunnable)
        isRunningService = false
    }
}
