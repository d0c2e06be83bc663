/*
 * Sends play or pause pings for one stream id through the stored drm, posting one run on the main
 * thread per start call. update must supply the id, interval and type first. The runnable does not
 * post itself again, so each later ping needs a new start call.
 */
package com.valrato.modules.tv.handler.drm

import android.os.Handler
import android.os.Looper
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class PingHandler {
    private var intervalSeconds = 0L
    private var pingId = ""
    private var drm: PingDrm? = null

    private var pingType: Type? = null

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pingRunnable by lazy {
        Runnable {
            // Any type other than Play, including null before update, sends a pause ping with
            // empty extra fields.
            if (pingType == Type.Play) drm?.pingPlay(pingId)
            else drm?.pingPause(pingId, "", "")
        }
    }

    fun start(withInterval: Boolean = true) {
        stop()
        // A zero or negative interval means 60 seconds.
        val intervalInSecond = if (intervalSeconds <= 0) 60L else intervalSeconds
        if (withInterval) {
            mainHandler.postDelayed(pingRunnable, TimeUnit.SECONDS.toMillis(intervalInSecond))
        } else {
            mainHandler.post(pingRunnable)
        }
        Logger.debug("PingHandler -> StartHandler")
    }

    fun stop() {
        mainHandler.removeCallbacks(pingRunnable)
        Logger.debug("PingHandler -> StopHandler")
    }

    fun update(id: String, interval: Long, drm: PingDrm, pingType: Type) {
        this.pingId = id
        this.intervalSeconds = interval
        this.drm = drm
        this.pingType = pingType
    }

    sealed interface Type {
        object Play: Type
        object Pause: Type
    }
}
