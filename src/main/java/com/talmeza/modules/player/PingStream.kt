/*
 * Schedules a single ping on a Handler. Each startPing posts the runnable once, either at once or
 * after pingInterval seconds. When it runs, it calls pingPlayCallback if playFromPlayerCheck is
 * true, otherwise pingEndCallback(false). As a lifecycle observer, ON_STOP reports
 * pingEndCallback(true) and cancels any pending ping.
 */
package com.talmeza.modules.player

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit

class PingStream : LifecycleObserver {
    var pingInterval = 60L
    private val pingHandler by lazy { Handler() }

    var playFromPlayerCheck: () -> Boolean = { false }
    var pingPlayCallback: () -> Unit = {}
    var pingEndCallback: (Boolean) -> Unit = {}
    private val pingRunnable by lazy {
        Runnable {
            if (playFromPlayerCheck()) pingPlayCallback()
            else pingEndCallback(false)
        }
    }

    fun stopPing() {
        Log.d("HBAD-Timing", "stopPing")
        pingHandler.removeCallbacks(pingRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopFromActivity() {
        pingEndCallback(true)
        stopPing()
    }

    fun startPing(immediately: Boolean) {
        // Removes any pending ping so repeated calls never queue two.
        stopPing()
        Log.d("HBAD-Timing", "startPing ${TimeUnit.SECONDS.toMillis(pingInterval)}")
        // A zero or negative interval becomes 60 seconds, so 0 gives a 60000 ms delay.
        if (pingInterval <= 0) pingInterval = 60
        if (immediately) pingHandler.post(pingRunnable)
        else pingHandler.postDelayed(pingRunnable, TimeUnit.SECONDS.toMillis(pingInterval))
    }
}
