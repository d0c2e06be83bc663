/*
 * Runs a callback once on the main thread after a delay. A single Runnable is created lazily and
 * reused, so start first removes any pending run and then posts again, and stop removes that same
 * Runnable. Each restart therefore pushes the firing later. The stored delay starts at the
 * constructor value and afterwards changes only through positive values passed to setTimeDelay or
 * start. As a lifecycle observer, onStop cancels any pending run and drops the callback.
 */
package com.valrato.modules.tv.handler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * If you call function "bindCallback" then you must call function "stop" in "onStop"
 * */
class IDelayHandler(
    timeToDelay: Long = 500,
    @set:JvmName("assignCallback") var callback: Callback? = null
) : Handler(Looper.getMainLooper()), DefaultLifecycleObserver {
    interface Callback {
        fun onSuccess()
    }

    var timeToDelay = 500L
        private set

    init {
        // The constructor value is stored without the positive check that setTimeDelay and start
        // apply.
        this.timeToDelay = timeToDelay

    }

    /**
     * The same instance must be posted and removed; a fresh Runnable per call would not be matched
     * by removeCallbacks in stop.
     */
    private val lazyRunnable by lazy { createRunnable() }

    private fun getRunnable(): Runnable = lazyRunnable

    private fun createRunnable(): Runnable = kotlinx.coroutines.Runnable {
        notifySuccess()
    }

    private fun notifySuccess() {
        // The callback is read when the runnable fires, so one replaced after start is the one
        // that runs; if it is null, nothing happens.
        this.callback?.onSuccess()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Replaces any callback set earlier, including one given to the constructor.
     */
    fun bindCallback(listener: () -> Unit) {
        this.callback = object : Callback {
            override fun onSuccess() {
                listener.invoke()
            }
        }
    }

    /**
     * Call [start] after [setTimeDelay]
     */
    fun setTimeDelay(timeToDelay: Long) {
        // Zero or negative values keep the previous delay.
        if (timeToDelay > 0) {
            this.timeToDelay = timeToDelay
        }
    }

    fun start(timeToDelay: Long = 0) {
        stop()
        // For example, start() waits for the stored delay, while start(2000) stores 2000, so later
        // start() calls also wait 2000 ms.
        if (timeToDelay > 0) {
            this.timeToDelay = timeToDelay
        }
        postDelayed(getRunnable(), this.timeToDelay)
    }

    fun stop() {
        // Removes only the shared runnable; other messages posted to this handler are left alone.
        removeCallbacks(getRunnable())
    }

    fun reset() {
        stop()
        // After reset, a later start still posts, but firing does nothing until a callback is set
        // again.
        this.callback = null
    }

    /**
     * Returns the shared instance, so if a caller posts it directly, stop cancels that post too.
     */
    fun runnable() : Runnable {
        return getRunnable()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        reset()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
