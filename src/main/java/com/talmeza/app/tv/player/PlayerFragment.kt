/*
 * Base fragment for player screens that connects a content player to the ads SDK, shows loading
 * and error states over the player, retries streams, and runs the HBO ping and token-refresh
 * cycle. initAds must run before the start or preroll calls, because each of those does nothing
 * without a controller (showPreroll reports an error instead). The PlayerStatus listener pauses or
 * resumes the player and updates adsInProgress as the SDK hides or shows it, and it forwards
 * preroll results to the lambdas that showPreroll stores. The ping flow needs setPingStreamApi and
 * initPingHBOStream first; PingHBOStream then calls back into the fragment's ping, end and refresh
 * methods, and their responses go back to it.
 */
package com.talmeza.app.tv.player

import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.torratia.haint.android_fplay_ads_sdk.AdsController
import com.torratia.haint.android_fplay_ads_sdk.AdsListener
import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback
import com.torratia.haint.android_fplay_ads_sdk.model.AdsState
import com.torratia.haint.android_vpaid_sdk.VpaidView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.utils.PingHBOStream
import com.talmeza.modules.player.BasePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import java.util.UUID

/**
 * Subclasses supply the views through initComponentsInPlayer and the player through initAds; this
 * class only keeps references to them and toggles their state.
 */
open class PlayerFragment: BaseFragment() {

    /** The ads SDK's content-player and preroll callbacks, which this screen answers together. */
    private interface PlayerStatus : AdsListener.ContentPlayerCallback, AdsListener.AdsCallback

    /**
     * Created once by initAds; reports the player's duration and position to the SDK, or 0 when no
     * player was given.
     */
    private var videoProgress: AdsListener.ContentVideoProgress? = null
    /**
     * Single listener passed to the SDK for both the content-player role and the ads role.
     */
    private var playerStatus: PlayerStatus? = null
    private var adsController: AdsController? = null
    /**
     * Set true when the SDK hides the player for an ad; cleared when it shows the player again, by
     * every start, preroll and stop call, and on reset.
     */
    private var adsInProgress = false
    /**
     * Stored by setAllowRetry and read back only through initTrackingSession.
     */
    private var allowRetry = true
    private var playerShown = true
    /**
     * Counts retries in retryStreamBeforeShowError and stays within 0..2 there, returning to 0
     * when the error is shown.
     */
    private var retryCount = 0
    /**
     * Replaced on each showPreroll call and invoked by the SDK's preroll error and completion
     * events through playerStatus.
     */
    private var onPrerollErrorFunc: () -> Unit = {}
    private var onPrerollCompleteFunc: () -> Unit = {}

    private var retryButton: AppCompatTextView? = null
    private var secondaryButton: AppCompatTextView? = null
    private var errorText: AppCompatTextView? = null
    private var loadingBar: ProgressBar? = null
    /**
     * Action run by the retry button's click listener; showErrorInPlayer replaces it with the
     * caller's retry function.
     */
    private var processFunc: () -> Unit = {}

    private var pingStream: PingHBOStream? = null
    private var pingStreamApi: PingHBOStream.PingHBOStreamApi? = null

    /**
     * Builds the progress reporter, the listener and the controller lazily, so only the first
     * call's player, ad views and show/hide lambdas are captured; later calls with other arguments
     * change only the overlay registration.
     */
    fun initAds(
        adsEnabled: Boolean,
        player: BasePlayer?,
        customVideoAdPlayback: CustomVideoAdPlayback,
        vpaidView: VpaidView?,
        btSkip: View,
        overlayView: View?,
        showPlayerFunc: () -> Unit,
        hiddenPlayerFunc: () -> Unit,
    ) {
        if (videoProgress == null) {
            videoProgress = object : AdsListener.ContentVideoProgress {
                override fun getVideoDuration(): Long {
                    return player?.getDuration() ?: 0L
                }

                override fun getVideoCurrentPosition(): Long {
                    return player?.getCurrentPosition() ?: 0L
                }
            }
        }

        if (playerStatus == null) {
            playerStatus = object : PlayerStatus {
                override fun hidePlayer() {
                    // Pauses content before the ad plays and marks ads as running so subclasses
                    // can check isAdsInProgress.
                    player?.pause(true)
                    adsInProgress = true
                    hiddenPlayerFunc()
                }

                override fun showPlayer(adsState: AdsState?) {
                    player?.start(true)
                    adsInProgress = false
                    showPlayerFunc()
                }

                override fun onPrerollCompleted() {
                    onPrerollCompleteFunc()
                }

                override fun onPrerollError() {
                    onPrerollErrorFunc()
                }

                // The ad playback view's current size is reported as the player size.
                override fun getWidth() = customVideoAdPlayback.width
                override fun getHeight() = customVideoAdPlayback.height
                override fun onPrerollStart() {}
                override fun onNoAdsButtonClicked(title: String?, url: String?) {}
                override fun onSkipAdsClicked() {}
                override fun onOutStreamInterativeLoaded(state: String?) {}
                override fun onBannerCompanionLoaded(state: String?) {}
                override fun onPromotionButtonClicked(url: String?) {}
            }
        }

        if (adsController == null) {
            // btSkip is passed only if it is a TextView, otherwise null; the device profile is
            // lowercased with the default locale.
            adsController = AdsController.init(context, videoProgress, playerStatus, playerStatus, null, ApiProvider.getDeviceProfile().lowercase(Locale.getDefault()), customVideoAdPlayback, vpaidView, btSkip as? TextView, null, null)
        }
        // Runs on every call, so the overlay view can be re-registered without rebuilding the
        // controller.
        adsController?.registerVideoControlsOverlay(overlayView)
    }

    /**
     * Returns the stored "GoogleAdsId" value, or on first use (missing or empty) creates a random
     * UUID and saves it, so later calls return the same ID.
     */
    private fun getGoogleAdsId(sharedPreferencesProxy: SharedPreferencesProxy): String {
        val sharedPref = sharedPreferencesProxy.preferences
        var googleAdsId = sharedPref.getString("GoogleAdsId", "") ?: ""
        if (googleAdsId.isEmpty()) {
            googleAdsId = UUID.randomUUID().toString()
            sharedPreferencesProxy.put("GoogleAdsId", googleAdsId)
        }
        return googleAdsId
    }

    /**
     * Requests live TV ads with the stored ID, user ID and model; infor is passed both as the
     * second argument and near the end.
     */
    fun startAdsLiveTV(sharedPreferencesProxy: SharedPreferencesProxy, infor: String, userType: String) {
        val sharedPref = sharedPreferencesProxy.preferences
        adsController?.startAdsLiveTV(
            getGoogleAdsId(sharedPreferencesProxy),
            infor,
            false,
            userType,
            String.format("%s(%s)", "5.6.0", "3066"),
            sharedPref.getString("UserId", ""),
            sharedPref.getString(if (Utils.isSmartTv) "AndroidDeviceId" else "MacAddress", ""),
            Build.MODEL, "", "", "", "", infor, ""
        )
        adsInProgress = false
    }

    /**
     * Same arguments as startAdsLiveTV, except for an extra null after the model, and the VOD
     * request is sent instead.
     */
    fun startAdsVod(sharedPreferencesProxy: SharedPreferencesProxy, infor: String, userType: String) {
        val sharedPref = sharedPreferencesProxy.preferences
        adsController?.startAdsVod(
            getGoogleAdsId(sharedPreferencesProxy),
            infor,
            false,
            userType,
            String.format("%s(%s)", "5.6.0", "3066"),
            sharedPref.getString("UserId", ""),
            sharedPref.getString(if (Utils.isSmartTv) "AndroidDeviceId" else "MacAddress", ""),
            Build.MODEL, null, "", "", "", "", infor, ""
        )
        adsInProgress = false
    }

    /**
     * Without a controller, onPrerollError runs at once; otherwise isStreaming chooses the live TV
     * or the standard out-stream preroll request.
     */
    fun showPreroll(sharedPreferencesProxy: SharedPreferencesProxy, infor: String, userType: String, onPrerollError: () -> Unit, onPrerollComplete: () -> Unit, isStreaming: Boolean = false) {
        if (adsController == null) {
            onPrerollError()
        } else {
            val sharedPref = sharedPreferencesProxy.preferences
            if (isStreaming) {
                // Preroll for live tv
                adsController?.startAdsPrerollLiveTVOutStream(
                    getGoogleAdsId(sharedPreferencesProxy),
                    infor,
                    false,
                    userType,
                    String.format("%s(%s)", "5.6.0", "3066"),
                    sharedPref.getString("UserId", ""),
                    sharedPref.getString(if (Utils.isSmartTv) "AndroidDeviceId" else "MacAddress", ""),
                    Build.MODEL, "", "", "", "", infor, ""
                )
            } else {
                adsController?.startAdsPrerollOutStream(
                    getGoogleAdsId(sharedPreferencesProxy),
                    infor,
                    false,
                    userType,
                    String.format("%s(%s)", "5.6.0", "3066"),
                    sharedPref.getString("UserId", ""),
                    sharedPref.getString(if (Utils.isSmartTv) "AndroidDeviceId" else "MacAddress", ""),
                    Build.MODEL, "", "", "", "", infor, ""
                )
            }
        }
        // Storing the callbacks lets the listener's onPrerollCompleted and onPrerollError reach
        // this caller; each new call replaces the previous pair.
        this.onPrerollErrorFunc = onPrerollError
        this.onPrerollCompleteFunc = onPrerollComplete
        adsInProgress = false
    }

    protected fun isAdsInProgress(): Boolean {
        return adsInProgress
    }

    protected fun setAdsInProgress(isAdsInProgress: Boolean) {
        this.adsInProgress = isAdsInProgress
    }

    fun setAllowRetry(allowRetry: Boolean) {
        this.allowRetry = allowRetry
    }

    /**
     * Returns the flag set by setAllowRetry, which starts as true.
     */
    fun initTrackingSession(): Boolean {
        return allowRetry
    }

    /**
     * Hands back the stored preroll completion lambda, which is an empty function until
     * showPreroll has been called.
     */
    protected fun stopTrackingSession(): () -> Unit {
        return onPrerollCompleteFunc
    }

    protected fun getPrerollErrorFunc(): () -> Unit {
        return onPrerollErrorFunc
    }

    /**
     * Both conditions are required and the match ignores case: a VIP stream with merchant
     * "QNET-01" gives true, a non-VIP one gives false.
     */
    fun isQnetMerchant(isVipStream: Boolean, merchant: String): Boolean {
        // QNET merchant
        return isVipStream && merchant.contains("qnet", true)
    }

    fun isPlayerShown(): Boolean {
        return playerShown
    }

    /**
     * Called from onDestroy; destroys the SDK controller, while stopAds only stops it.
     */
    private fun resetAds() {
        playerShown = true
        adsInProgress = false
        adsController?.destroyAds()
    }

    /**
     * Only playerShown is set from the caller; with resetController false the SDK keeps running
     * and just the local flags change.
     */
    fun stopAds(showPlayer: Boolean = true, resetController: Boolean = true) {
        playerShown = showPlayer
        adsInProgress = false
        if (resetController) {
            adsController?.stopAds()
        }
    }

    /**
     * Marks the player shown, clears the ad flag and tells the controller the content has
     * completed.
     */
    fun getSharedPreferencesProxy2() {
        playerShown = true
        adsInProgress = false
        adsController?.onCompleted()
    }

    protected fun resetRetryCount() {
        retryCount = 0
    }

    private fun incrementRetryCount() {
        retryCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        resetAds()
    }

    /**
     * Stops the player only while it is still loading, then shows the error views and stores
     * retryFunc for the retry button.
     */
    fun showErrorInPlayer(message: String, retryFunc: () -> Unit, player: BasePlayer? = null, hint: String? = "") {
        loadingBar?.visibility = View.GONE
        if (player?.isLoading() == true) {
            player.stop(true)
        }
        // With no hint the error text can't take focus and is disabled; with a hint the user can
        // focus it to open the details.
        if (hint.isNullOrEmpty()){
            errorText?.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isEnabled = false
            }
        } else {
            errorText?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isEnabled = true
            }
        }
        errorText?.apply {
            setOnClickListener {
                // Toggles between the message alone on one line and the message plus hint on three
                // lines, judged by the current maxLines.
                if (errorText?.maxLines == 1) {
                    text = String.format("%s \n %s", message, hint)
                    maxLines = 3
                } else {
                    text = message
                    maxLines = 1
                }
            }
        }
        errorText?.text = message
        processFunc = retryFunc
        errorText?.visibility = View.VISIBLE
        retryButton?.visibility = View.VISIBLE
        secondaryButton?.visibility = View.VISIBLE
        // Focus goes to the secondary button when one was supplied, otherwise to the retry button.
        if (secondaryButton != null) {
            secondaryButton?.requestFocus()
        } else {
            retryButton?.requestFocus()
        }
    }

    fun showRequiredVipErrorInPlayer(message: String, hint: String?, retryFunc: () -> Unit, player: BasePlayer?) {
        // The hint isn't passed here, so the error text is left unfocusable; the hint (empty if
        // null) goes only to the base-class handler.
        showErrorInPlayer(message, retryFunc, player)
        onErrorRequiredVipUserFuncGeneral(message, hint ?: "", false)
    }

    protected fun showRequiredVipErrorInPlayerHaveFastPurchase(message: String, hint: String?, retryFunc: () -> Unit, player: BasePlayer?) {
        showErrorInPlayer(message, retryFunc, player)
    }

    fun showRequiredLoginErrorInPlayer(message: String, hint: String?, retryFunc: () -> Unit, player: BasePlayer?) {
        showErrorInPlayer(message, retryFunc, player)
        onErrorRequiredLoginFuncGeneral(message, hint)
    }

    /**
     * With dialogLogin true only the loading bar changes and any visible error views stay as they
     * are.
     */
    fun showLoadingInPlayer(dialogLogin: Boolean = false) {
        loadingBar?.visibility = View.VISIBLE
        if (!dialogLogin) {
            errorText?.visibility = View.GONE
            retryButton?.visibility = View.GONE
            secondaryButton?.visibility = View.GONE
        }
    }

    fun hiddenLoadingInPlayer(dialogLogin: Boolean = false) {
        loadingBar?.visibility = View.GONE
        if (!dialogLogin) {
            errorText?.visibility = View.GONE
            retryButton?.visibility = View.GONE
            secondaryButton?.visibility = View.GONE
        }
    }

    /**
     * Must be called before the error and loading helpers, which do nothing while these views are
     * null; the retry button is wired to whatever processFunc holds at click time.
     */
    protected fun initComponentsInPlayer(tvError: AppCompatTextView, btRetry: AppCompatTextView, pbLoading: ProgressBar, btSecondary: AppCompatTextView? = null) {
        errorText = tvError
        retryButton = btRetry
        loadingBar = pbLoading
        secondaryButton = btSecondary
        retryButton?.apply {
            setOnClickListener {
                processFunc()
            }
        }
    }

    /**
     * Starting with retryCount 0: first call waits 3 s, count 1, retries; second call waits, count
     * 2, retries; third call resets to 0 and shows the error. Runs in the view lifecycle scope, so
     * a pending retry is cancelled when the view is destroyed.
     */
    fun retryStreamBeforeShowError(processRetryStream: () -> Unit, showError: () -> Unit, player: BasePlayer?) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (retryCount == 2) {
                resetRetryCount()
                showError()
            } else {
                delay(3000L)
                incrementRetryCount()
                processRetryStream()
            }
        }
    }

    fun pingPlayStreamHBO(operatorId: String, session: String, token: String) {
        val requestTime = System.currentTimeMillis()
        // When a token is present the operator and session are sent empty; without one they are
        // sent with an empty token.
        pingStreamApi?.requestPingPlay(
            if (token.isNotEmpty()) "" else operatorId,
            if (token.isNotEmpty()) "" else session,
            token,
            {
                // The response is observed with the fragment as lifecycle owner; responses with
                // status 2 are only logged, others pass their code and token to PingHBOStream.
                it.observe(this@PlayerFragment) { response ->
                    if (response.status != 2) {
                        getPingStream()?.handlePingPlayResponse(response.code, response.data?.token)
                    }
                    Log.d("HBAD-Timing", "Time onServerDataFunc pingPlayStreamHBO: ${System.currentTimeMillis() - requestTime}, $response, ${this@PlayerFragment}")
                }
            },
            this@PlayerFragment
        )
    }

    protected fun pingEndStreamHBO(token: String) {
        val requestTime = System.currentTimeMillis()

        // The ping token is reset even when no end request is sent, so an empty token only clears
        // local state.
        this@PlayerFragment.pingStream?.resetPingToken()
        if (token.isNotEmpty()) {
            // The end call is fire-and-forget: success and failure both only log the elapsed time.
            pingStreamApi?.requestPingStream(token)?.enqueue(object : Callback<PingStreamHBOResponse?> {
                override fun onResponse(call: Call<PingStreamHBOResponse?>, response: Response<PingStreamHBOResponse?>) {
                    Log.d("HBAD-Timing", "Time onServerDataFunc pingEndStreamHBO: ${System.currentTimeMillis() - requestTime}")
                }

                override fun onFailure(call: Call<PingStreamHBOResponse?>, t: Throwable) {
                    Log.d("HBAD-Timing", "Time onServerDataFunc pingEndStreamHBO: ${System.currentTimeMillis() - requestTime}")
                }
            })
        }
    }

    private fun refreshTokenStreamHBO(operatorId: String, sessionId: String) {
        val requestTime = System.currentTimeMillis()
        pingStreamApi?.requestRefreshToken(
            operatorId,
            sessionId,
            {
                // Same handling as the ping-play response, routed to handleRefreshTokenResponse
                // instead.
                it.observe(this@PlayerFragment) { response ->
                    if (response.status != 2) {
                        getPingStream()?.handleRefreshTokenResponse(response.code, response.data?.token)
                    }
                    Log.d("HBAD-Timing", "Time onServerDataFunc refreshTokenStreamHBO: ${System.currentTimeMillis() - requestTime}, $response, ${this@PlayerFragment}")
                }
            },
            this@PlayerFragment
        )
    }

    fun setPingStreamApi(pingStreamApi: PingHBOStream.PingHBOStreamApi) {
        // Assigns only when the new API differs by equality from the current one.
        if (this.pingStreamApi != pingStreamApi) {
            this.pingStreamApi = pingStreamApi
        }
    }

    fun getPingStream(): PingHBOStream? {
        return this.pingStream
    }

    /**
     * Removes the observer before dropping both references, so the released instance gets no more
     * lifecycle events and later ping calls do nothing until both are set up again.
     */
    fun releasePingStream() {
        pingStream?.let { lifecycle.removeObserver(it) }
        pingStream = null
        pingStreamApi = null
    }

    fun initPingHBOStream(
        operatorId: String,
        session: String,
        playVideoFunc: () -> Unit,
        stopVideoFunc: (String?) -> Unit
    ) {
        // The ping object, its three request callbacks and its lifecycle observer are created only
        // once; later calls just update the ids and play/stop callbacks.
        if (pingStream == null) {
            pingStream = PingHBOStream()
            pingStream?.pingPlayFunc = { oper, sess, token ->
                pingPlayStreamHBO(oper, sess, token)
            }
            pingStream?.pingEndFunc = { token ->
                pingEndStreamHBO(token)
            }
            pingStream?.refreshTokenFunc = { oper, sess ->
                refreshTokenStreamHBO(oper, sess)
            }
            pingStream?.let { lifecycle.addObserver(it) }
        }
        // operatorId is stored as the ping object's contentId.
        pingStream?.contentId = operatorId
        pingStream?.sessionId = session
        pingStream?.playVideoFunc = playVideoFunc
        pingStream?.stopVideoFunc = stopVideoFunc
    }

    fun decodeHBOStream(session: String, resultFunc: (String, String) -> Unit, errorFunc: (String?) -> Unit) {
        // Decodes on a background dispatcher and delivers the result or the error on the main
        // thread, within the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            try {
                // Reads sessionId and userId from the Base64 payload segment of the session token
                val splitString = session.split(".")
                // For a token "a.b.c" the segment "b" is decoded; a token without a dot throws
                // here and goes to errorFunc.
                val base64EncodedBody = splitString[1]
                val decodedJson = Base64.decode(base64EncodedBody, Base64.URL_SAFE)
                val decodedString = String(decodedJson)
                val json = JSONObject(decodedString)
                withContext(Dispatchers.Main) {
                    // Missing fields come back as empty strings rather than failing.
                    resultFunc(json.optString("sessionId", ""), json.optString("userId", ""))
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) {
                    errorFunc(throwable.message)
                }
            }
        }
    }
}
