/*
 * Runs the second ping scheme for a stream. update stores the ids, the session pair, the interval
 * and the type; start posts one ping to the main thread, either now or after the interval; and the
 * runnable calls drm with both sessions. The class also keeps state for callers: a failure counter
 * that fires a callback after five counted failures while showMatrixIp is set, and the last ping
 * response for change checks. reset clears that stream state so the next update starts fresh.
 */
package com.valrato.modules.tv.handler.drm

import android.os.Handler
import android.os.Looper
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class PingV2Handler {

    private var pingId = ""
    private var requestType = ""
    private var eventId = ""
    private var pingIntervalSeconds = 0L
    private var currentSession = ""
    private var previousSession = ""
    private var failCount: Int = 0
    private var lastPingResponse: PingStreamV2? = null

    private var drm: PingDrm? = null

    private var pingType: Type? = null
    private var showMatrixIp = false

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pingRunnable by lazy {
        Runnable {
            // Play and PlayWithEncrypt differ only in the final flag passed to pingPlayV2; any
            // other type, including null, sends a pause ping.
            if (pingType == Type.Play) drm?.pingPlayV2(
                pingId,
                requestType,
                eventId,
                currentSession,
                previousSession,
                false
            )
            else if (pingType == Type.PlayWithEncrypt) drm?.pingPlayV2(
                pingId,
                requestType,
                eventId,
                currentSession,
                previousSession,
                true
            )
            else drm?.pingPause(pingId, requestType, eventId)
        }
    }

    /**
     * Zero or negative, as after reset, means 60 seconds.
     */
    fun getPingInterval(): Long = if (pingIntervalSeconds <= 0) {
        60L
    } else {
        pingIntervalSeconds
    }

    fun increaseTimeToShowMatrixIp(processShowMatrixIp: () -> Unit) {
        // Counts only while showMatrixIp is set. On the fifth counted call the counter returns to
        // 0 and the callback runs, so the callback fires once per five failures.
        if (showMatrixIp) {
            failCount += 1
            if (failCount >= NUMBER_OF_TIME_LIMIT_PING_FAIL) {
                resetTimeToShowMatrixIp()
                processShowMatrixIp()
            }
        }
    }

    fun initSession(session: String) {
        // Starting a session drops the previous one, unlike update, which shifts it.
        previousSession = ""
        currentSession = session
    }

    fun reset() {
        pingId = ""
        drm = null
        pingType = null
        currentSession = ""
        previousSession = ""
        pingIntervalSeconds = 0
        failCount = 0
        lastPingResponse = null
        showMatrixIp = false
    }

    fun resetTimeToShowMatrixIp() {
        failCount = 0
    }

    fun start(withInterval: Boolean = true) {
        // Removing the pending run first keeps at most one ping queued.
        stop()
        val intervalInSecond = getPingInterval()
        if (withInterval) {
            mainHandler.postDelayed(pingRunnable, TimeUnit.SECONDS.toMillis(intervalInSecond))
        } else {
            mainHandler.post(pingRunnable)
        }
        Logger.debug("PingV2Handler -> StartHandler")
    }

    fun stop() {
        mainHandler.removeCallbacks(pingRunnable)
        Logger.debug("PingV2Handler -> StopHandler")
    }

    fun update(
        id: String,
        type: String,
        eventId: String,
        intervalSeconds: Long,
        drm: PingDrm,
        pingType: Type,
        session: String,
        showMatrixIp: Boolean
    ) {
        this.pingId = id
        this.requestType = type
        this.eventId = eventId
        this.drm = drm
        this.pingType = pingType
        // An empty session keeps both stored sessions. A new session shifts current into previous:
        // s1 followed by s2 gives previous s1 and current s2.
        if (session.isNotEmpty()) {
            previousSession = this.currentSession
            this.currentSession = session
        }
        // A non-positive interval keeps the stored one.
        if (intervalSeconds > 0) {
            this.pingIntervalSeconds = intervalSeconds
        }
        this.showMatrixIp = showMatrixIp
    }

    fun updateLastedPingStreamResponse(data: PingStreamV2, processCompareResponseComplete: (Boolean) -> Unit) {
        // Compares with equals. The callback gets true when the response matches the previous one,
        // and false after the new response is stored.
        if (data == lastPingResponse) {
            processCompareResponseComplete(true)
        } else {
            lastPingResponse = data
            processCompareResponseComplete(false)
        }
    }

    sealed interface Type {
        object Play: Type
        object PlayWithEncrypt: Type
        object Pause: Type
    }

    companion object {
        const val NUMBER_OF_TIME_LIMIT_PING_FAIL = 5
    }
}
