/*
 * Runs the most recently posted action once, after a delay, on a Handler, dropping any action
 * still pending. When registered as a lifecycle observer it cancels a pending action on ON_STOP.
 * The first post after ON_CREATE or setFirstRun(true) waits 1000 ms; later posts wait 500 ms.
 */
package com.talmeza.modules.utils

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DelayTimeHandler: LifecycleObserver {
    private var firstRun: Boolean = true
    private var delay:Long = 1000L
    var action: () -> Unit = {}
        private set

    val handler by lazy { Handler() }

    /**
     * The runnable reads action only when it fires, so it runs whichever function the last post
     * stored.
     */
    val runnable by lazy { Runnable {
        action.invoke()
    } }

    fun setFirstRun(firstRun: Boolean) {
        this.firstRun = firstRun
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        firstRun = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        handler.removeCallbacks(runnable)
    }

    // Debounces the action: the first post waits longer than the following ones.
    fun post(func: () -> Unit) {
        this.delay = if (firstRun) {
            firstRun = false
            1000L
        } else
            500L
        this.action = func
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }
}
