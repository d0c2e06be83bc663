/*
 * Debounces a callback on the main thread: every start cancels a pending run and reposts one
 * shared runnable, and stopping the observed lifecycle cancels it and drops the callback.
 */
package com.renretia.shop.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class IDelayHandler(
    timeToDelay: Long = 500L,
    var callback: Callback? = null
) : Handler(Looper.getMainLooper()), DefaultLifecycleObserver {
    var timeToDelay: Long = timeToDelay
        private set

    /**
     * Single instance, so stop removes what start posted; callback is read at run time, so after
     * reset it does nothing.
     */
    private val runnable: Runnable by lazy { Runnable { callback?.onSuccess() } }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        reset()
    }

    fun bindCallback(onSuccess: () -> Unit) {
        callback = object : Callback {
            override fun onSuccess() {
                onSuccess.invoke()
            }
        }
    }

    fun reset() {
        stop()
        callback = null
    }

    fun runnable(): Runnable {
        return runnable
    }

    fun start(delay: Long = 0L) {
        stop()
        // A positive delay also becomes the default for later starts.
        if (delay > 0L) timeToDelay = delay
        postDelayed(runnable, timeToDelay)
    }

    fun stop() {
        removeCallbacks(runnable)
    }

    interface Callback {
        fun onSuccess()
    }
}
