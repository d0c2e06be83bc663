/*
 * Keeps a playback session alive by pinging every 30 seconds from a Handler and reacting to each
 * ping or token-refresh result through caller-supplied callbacks. The caller sets contentId,
 * sessionId and the callback lambdas, starts a request, then passes each status code to
 * handlePingPlayResponse or handleRefreshTokenResponse, which reschedule the ping, stop playback
 * or ask for a new token. pingToken is shared state that is sent with every ping and end call. As
 * a lifecycle observer, it cancels the pending ping and sends the end call on ON_STOP.
 */
package com.talmeza.modules.core.utils

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import java.util.concurrent.TimeUnit
import retrofit2.Call

@Suppress("MemberVisibilityCanBePrivate")
class PingHBOStream : LifecycleObserver {

    companion object {
        /**
         * Converted to 30000 ms when the ping is posted.
         */
        private const val PING_TIME_IN_SECOND = 30L // 30s
    }

    //region variables
    var pingToken = ""
        /**
         * Changed only by resetPingToken and the two response handlers.
         */
        private set
    //end region

    //region callback
    var playVideoFunc: () -> Unit = {}
    var stopVideoFunc: (mess: String) -> Unit = { _ -> }
    var pingPlayFunc: (contentId: String, sessionId: String, pingToken: String) -> Unit = { _, _, _ -> }
    var pingEndFunc: (pingToken: String) -> Unit = { _ -> }
    var refreshTokenFunc: (contentId: String, sessionId: String) -> Unit = { _, _ -> }
    //endregion

    //region Handler ping
    private val pingPlayHandler: Handler by lazy { Handler() }
    /**
     * Created on first use, so the Handler binds to the Looper of the thread that first schedules
     * or cancels.
     */
    private val pingPlayRunnable: Runnable by lazy {
        Runnable {
            // After this, responses to scheduled pings no longer call the play callback; only a
            // response that arrives before the first scheduled ping can start playback.
            playVideoFunc = {}
            pingPlayFunc(contentId, sessionId, pingToken)
        }
    }
    //endregion

    //region variables
    var contentId = ""
    var sessionId = ""
    //endregion

    //region start ping
    private fun schedulePingPlay() {
        // Cancelling first keeps at most one ping queued even if scheduling happens twice.
        stopPingPlayHandler()
        Log.d("HBAD-Timing", "startHandlerPingPlay")
        pingPlayHandler.postDelayed(
            pingPlayRunnable,
            TimeUnit.SECONDS.toMillis(PING_TIME_IN_SECOND)
        )
    }
    //endregion

    //region  reset TOKEN
    fun resetPingToken() {
        stopPingPlayHandler()
        pingToken = ""
    }
    //endregion

    //region stop ping
    fun stopPingPlayHandler() {
        Log.d("HBAD-Timing", "stopHanlerPingPlay")
        pingPlayHandler.removeCallbacks(pingPlayRunnable)
    }
    //endregion

    //region ON_STOP event
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopFromActivity() {
        stopPingPlayHandler()
        pingEndFunc(pingToken)
    }
    //endregion

    //region response
    fun handleRefreshTokenResponse(code: Int, token: String?) {
        Log.d("HBAD-TimingRefreshToken", "$code $token")
        // A 200 without a token counts as a failure.
        if (code == 200 && !token.isNullOrEmpty()) {
            pingToken = token
            schedulePingPlay()
        } else {
            stopVideoFunc("Không thể tạo mới thẻ xác thực để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00a0qua mail support@service.example để được hỗ trợ!")
            // The end call still uses the old token, because the new one was rejected.
            pingEndFunc(pingToken)
        }
    }

    fun handlePingPlayResponse(code: Int, token: String?) {
        Log.d("HBAD-TimingPingPlay", "$code $token")
        // For example, 202 with "abc" stores "abc" for the ping 30 s later, while 202 with an
        // empty token keeps the old one.
        when (code) {
            200 -> {
                playVideoFunc()
                schedulePingPlay()
            }
            202 -> {
                if (!token.isNullOrEmpty()) pingToken = token
                playVideoFunc()
                schedulePingPlay()
            }
            401 -> {
                stopPingPlayHandler()
                stopVideoFunc("Tài khoản chưa xác thực để xem dịch vụ HBO GO. \n Vui lòng thử lại hoặc gửi thông tin\u00a0qua mail support@service.example để được hỗ trợ!")
            }
            405 -> {
                stopPingPlayHandler()
                stopVideoFunc("Tài khoản đang xem gói HBO GO vượt quá 2 thiết bị đồng thời cùng lúc. \n Vui lòng vào mục Quản lý thiết bị trong Tài khoản để kiểm tra thiết bị đang kết nối")
            }
            426 -> {
                stopPingPlayHandler()
                // The result of this request should come back through handleRefreshTokenResponse.
                refreshTokenFunc(contentId, sessionId)
            }
            else -> {
                // Unlisted codes such as 500 keep the session going like a 200.
                playVideoFunc()
                schedulePingPlay()
            }
        }
    }
    //endregion

    //region PingHBOStreamApi
    interface PingHBOStreamApi {
        fun requestPingStream(contentId: String): Call<PingStreamHBOResponse>

        /**
         * Results arrive as LiveData through onResult, with owner as the observing lifecycle.
         */
        fun requestPingPlay(
            contentId: String,
            sessionId: String,
            pingToken: String,
            onResult: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
            owner: LifecycleOwner
        )

        fun requestRefreshToken(
            contentId: String,
            sessionId: String,
            onResult: (LiveData<Resource<PingStreamHBOResponse>>) -> Unit,
            owner: LifecycleOwner
        )
    }
    //endregion
}
