/*
 * Drives a repeating play check for one DRM session. checkResult maps each ping result code to a
 * Response, then either rearms or cancels a one-minute timer on the main thread, and it lets
 * playback start only once. Each start call makes the timer run pingRunnable a single time, so the
 * next check happens only when start is called again, as checkResult does. update(operatorId,
 * sessionId, drm, listener) must come first, because until then drm is null and the timer does
 * nothing.
 */
package com.valrato.modules.tv.handler.drm

import android.os.Handler
import android.os.Looper
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.util.fplay.log.Logger

class HboHandler {
    private var hboToken: String = ""
    private var operatorId: String = ""
    private var sessionId: String = ""
    private var drm: HboDrm? = null
    private var tokenListener: UpdateHBOToken? = null
    private var playStarted = false
    private var processingPingEnd = false
    /**
     * Ping interval in milliseconds
     */
    private val pingInterval by lazy { 1000L * 60L }
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pingRunnable by lazy {
        Runnable {
            // Reads the token, operator and session at run time, so update calls made before the
            // timer fires still take effect.
            drm?.pingPlay(operatorId, sessionId, hboToken)
        }
    }

    fun checkResult(result: PingHbo): Response {
        Logger.debug("HboHandler -> CheckRequest -> Request: [$result]")
        // Codes 200 and 202, and any code not listed, keep pinging. Codes 401 and 405 end pinging
        // and report Stop with that code. Code 426 ends pinging and asks drm for a new token.
        return when (result.code) {
            200 -> {
                start()
                tryStartPlay()
            }
            202 -> {
                update(result.token)
                start()
                tryStartPlay()
            }
            401 -> {
                stop()
                Response.Stop(code = 401, operatorId = operatorId)
            }
            405 -> {
                stop()
                Response.Stop(code = 405, operatorId = operatorId)
            }
            426 -> {
                stop()
                drm?.refreshToken(operatorId, sessionId)
                Response.RefreshToken
            }
            else -> {
                start()
                tryStartPlay()
            }
        }
    }

    fun isProcessingPingEnd(): Boolean = processingPingEnd

    /**
     * Returns Play only once until reset clears playStarted; later calls, such as the one for each
     * 200 result, return Nothing.
     */
    fun tryStartPlay(): Response {
        return if (!playStarted) {
            playStarted = true
            Response.Play
        }
        else Response.Nothing
    }

    fun reset(resetToken: Boolean) {
        playStarted = false
        if (resetToken) hboToken = ""
    }

    fun start() {
        // Removing the pending run first keeps at most one ping queued, however often start is
        // called.
        stop()
        mainHandler.postDelayed(pingRunnable, pingInterval)
        Logger.debug("HboHandler -> StartHandler")
    }

    fun stop() {
        mainHandler.removeCallbacks(pingRunnable)
        Logger.debug("HboHandler -> StopHandler")
    }

    fun token(): String = hboToken

    fun update(operatorId: String, sessionId: String, drm: HboDrm, updateHBOToken: UpdateHBOToken) {
        this.operatorId = operatorId
        this.sessionId = sessionId
        this.drm = drm
        tokenListener = updateHBOToken
    }

    fun updateIsProcessingPingEnd(processingPingEnd: Boolean) {
        this.processingPingEnd = processingPingEnd
    }

    /**
     * Stores the token from a 202 result and passes it to the listener, if one is set.
     */
    fun update(token: String) {
        hboToken = token
        tokenListener?.updateHboToken(token)
        Logger.debug("HboHandler -> update: ${token()}")
    }

    sealed interface Response {
        object Nothing: Response
        object Play: Response
        object RefreshToken: Response
        data class Stop(val code: Int, val operatorId: String): Response
    }

    interface UpdateHBOToken {
        fun updateHboToken(token: String)
    }
}
