/*
 * Adapts the app-wide SEIPlayerSDK singleton to the IPlayer interface and to Android lifecycle
 * events. prepare stores the request and calls create, which sets up the SDK and its event
 * listener and pushes a pending user token, then starts the stream. SDK events come back through
 * that listener. It rebuilds the audio track list inside dataPlayerControl, and it forwards ready
 * and error states to the registered callbacks on the main thread. request, isPreparing and
 * currentAudioTrackId are shared between the listener and the IPlayer methods. The companion's
 * listenerOwner records which proxy's listener the SDK currently holds.
 */
package com.valrato.modules.player.cas.sei

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nes.cas.service.bean.SEIAudioTrack
import com.nes.cas.service.bean.VrmServiceConfig
import com.nes.srm.SEIPlayerSDK
import com.nes.srm.callback.OnPlayerEventListener
import com.valrato.modules.player.R
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.player.util.callOnError
import java.util.Collections


/**
 * The view and the control data it updates can both be replaced after construction, through
 * setInternalPlayerView and addDataPlayerControl.
 */
@Suppress("unused")
class SeiPlayerProxy(
    private val context: Context,
    private var playerView: SPlayerView? = null,
    private var dataPlayerControl: PlayerControlView.Data? = null,
) : IPlayer,
    DefaultLifecycleObserver {

    private val tag = "SEIPlayerSDK"

    /**************************************************************************************
     * DATA
     *************************************************************************************/

    private val playerControlCallbacks: MutableList<PlayerControlCallback> by lazy {
        // Wrapped so that adds and removes from different threads are serialized;
        // playerControlCallback() hands out this same list, not a copy.
        Collections.synchronizedList(mutableListOf())
    }
    private val playerCallbacks: MutableList<IPlayer.IPlayerCallback> by lazy {
        Collections.synchronizedList(mutableListOf())
    }
    /**
     * Bound to the main looper so that progress-bar changes and callback fan-out triggered by SDK
     * events run on the UI thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The last request given to prepare or setRequest; the listener reads its audio names, stored
     * user choice and multicast flag.
     */
    private var request: IPlayer.Request? = null
    /**
     * Set just before the SDK starts; the first STATE_READY clears it, so onReady fires once per
     * prepare, not on every later ready state.
     */
    private var isPreparing: Boolean = false
    /**
     * Id of the audio track in use; 0 when the SDK reports none selected.
     */
    private var currentAudioTrackId: Int = 0

    /**************************************************************************************
     * METHOD
     *************************************************************************************/

    private fun create() {
        Log.d(tag, "SEIPlayerSDK.get().isAlreadyInitSdk ${SEIPlayerSDK.get().isAlreadyInitSdk}")
        // An already initialized SDK only gets its token callback replaced with an empty one;
        // otherwise it is fully initialized and configured.
        if (SEIPlayerSDK.get().isAlreadyInitSdk) {
            SEIPlayerSDK
                .get()
                .setTokenCallback { }
        } else {
            initVrmWidevineCasManager(context)
        }
        // The SDK is one for the whole app: the listener is registered unless the SDK already
        // holds this proxy's, that is on the first create() after another proxy's or a release.
        if (listenerOwner !== this) SEIPlayerSDK
            .get()
            .registerPlayerEventListener(object : OnPlayerEventListener {
                // A list with fewer than two tracks does not build a menu and only clears the
                // existing tracks.
                override fun onAudioTracksUpdate(audioTracks: MutableList<SEIAudioTrack>?) {
                    Log.d(tag, "onAudioTracksUpdate: $audioTracks")
                    try {
                        if (audioTracks != null && audioTracks.isNotEmpty() && audioTracks.size > 1) {
                            // If several tracks report selected, the last one wins; for ids 3 and
                            // 5 with both selected, 5 is taken.
                            currentAudioTrackId = audioTracks.lastOrNull { it.isSelected }?.audioTrackId ?: 0
                            // The existing tracks list is cleared and refilled in place, so the
                            // control data sees the new entries in the same object; with no
                            // control data, a fresh list is filled and kept nowhere.
                            val audioTrackData = dataPlayerControl?.tracks.apply { this?.clear() } ?: arrayListOf()
                            // A header entry goes first, so the audio entries start at list index
                            // 1 while their names are looked up by SDK index.
                            audioTrackData.add(
                                PlayerControlView.Data.Track(
                                    "Âm thanh",
                                    "Âm thanh",
                                    type = 10001
                                )
                            )
                            // Parse data to UI
                            audioTracks.forEachIndexed { index, audio ->
                                Log.d("VM", "Audio: ${audio.audioTrackId}, ${audio.language}, ${audio.isSelected}")
                                // Names come from the request by position. With names ["A", ""]
                                // and three tracks, the entries are "A", "Âm thanh 2" (empty name)
                                // and "Âm thanh 3" (no name).
                                val audioName = request?.audioNameDynamic?.getOrNull(index)
                                if (audioName != null) {
                                    val data = PlayerControlView.Data.Track(
                                        id = audio.audioTrackId.toString(),
                                        name = audioName.ifEmpty { "Âm thanh ${index + 1}" },
                                        isSelected = currentAudioTrackId == audio.audioTrackId,
                                        type = 1,
                                    )
                                    audioTrackData!!.add(data)
                                } else {
                                    val data = PlayerControlView.Data.Track(
                                        id = audio.audioTrackId.toString(),
                                        name = "Âm thanh ${index + 1}",
                                        isSelected = currentAudioTrackId == audio.audioTrackId,
                                        type = 1,
                                    )
                                    audioTrackData!!.add(data)
                                }
                            }
                            // Logic xử lý khi người dùng đã từng chọn audio
                            if (!request?.selectedAudioFromUser.isNullOrEmpty()) {
                                // The user's stored choice is matched by name, ignoring case,
                                // against every entry including the header.
                                val index =
                                    audioTrackData.indexOfFirst { it.name.equals(request?.selectedAudioFromUser, ignoreCase = true) }
                                // A match that is already selected is left alone, so the SDK is
                                // not asked to switch to the track it is already playing.
                                if (index >= 0 && index < audioTrackData.size && !audioTrackData[index].isSelected) {
                                    audioTrackData.forEach { it.isSelected = false }
                                    audioTrackData[index].isSelected = true
                                    // Marks only the matched entry and switches the SDK; an id
                                    // that is not numeric becomes 0.
                                    selectAudio(audioTrackData[index].id.toIntOrNull() ?: 0)
                                }
                            }
                        } else {
                            dataPlayerControl?.tracks.apply { this?.clear() }
                        }
                    } catch (e: Exception) {
                        // Any exception while building the list is printed here and not thrown
                        // back into the SDK.
                        e.printStackTrace()
                    }
                }

                // Only the ready and error states act; every other state is just logged.
                override fun onPlaybackStateChanged(
                    state: String?,
                    reason: String?,
                ) {
                    Log.d(tag, "onPlaybackStateChanged: $state, $reason")
                    when (state) {
                        "STATE_READY" -> {
                            if (isPreparing) {
                                isPreparing = false
                                handler.post {
                                    playerView?.refreshProgressBar(View.GONE)
                                    safeLoopToPushEvent(playerCallbacks) {
                                        it.onReady()
                                        // Non-multicast requests get their empty bitrate result
                                        // here, after ready; multicast ones get it earlier in
                                        // prepare. With no request, neither branch calls it.
                                        if (request?.isMulticast == false) {
                                            it.onFetchBitrateSuccess(arrayListOf())
                                        }
                                    }
                                }
                            }
                        }

                        "STATE_ERROR" -> {
                            handler.post {
                                playerView?.refreshProgressBar(View.GONE)
                                // The reason is read as an error code: "5102" routes to
                                // onRotationKey, while null or a non-numeric reason becomes 1000
                                // and goes to callOnError.
                                val errorCode = reason?.toIntOrNull() ?: 1000
                                when (errorCode) {
                                    5102, 80000 -> {
                                        safeLoopToPushEvent(playerCallbacks) {
                                            it.onRotationKey()
                                        }
                                    }

                                    else -> {
                                        safeLoopToPushEvent(playerCallbacks) {
                                            // The raw reason text is passed as both message
                                            // arguments; a null reason becomes the text "null".
                                            it.callOnError(errorCode, reason.toString(), reason.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            })
        // Recorded so that later create calls on this proxy do not register a second listener.
        listenerOwner = this
        Log.d(tag, "SHOULD_UPDATE_TOKEN -> ${PlayerFacade.SHOULD_UPDATE_TOKEN}")
        // The flag is cleared before the token is sent, so only the first create after the flag is
        // set pushes USER_ACCESS_TOKEN.
        if (PlayerFacade.SHOULD_UPDATE_TOKEN) {
            PlayerFacade.SHOULD_UPDATE_TOKEN = !PlayerFacade.SHOULD_UPDATE_TOKEN
            SEIPlayerSDK.get()?.updateToken(PlayerFacade.USER_ACCESS_TOKEN)
        }
        playerView?.setPlayer(this)
    }

    /**
     * Every fan-out goes through here; because it iterates a copy, callbacks that add or remove
     * themselves during the loop do not disturb it.
     */
    private fun safeLoopToPushEvent(
        list: List<IPlayer.IPlayerCallback>,
        callBack: (callback: IPlayer.IPlayerCallback) -> Unit,
    ) {
        // Each callback is called on a snapshot of the list; an exception from one is logged and
        // the loop goes on.
        for (callback in list.toList()) {
            try {
                callBack.invoke(callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**************************************************************************************
     * OVERRIDE
     *************************************************************************************/

    override fun addDataPlayerControl(data: PlayerControlView.Data) {
        // Later audio track updates write into this object's tracks list.
        dataPlayerControl = data
    }

    override fun addPlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        playerCallbacks.add(playerCallback)
    }

    override fun addPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        playerControlCallbacks.add(playerControlCallback)
    }

    override fun bufferDuration(): Long {
        return 0L
    }

    override fun currentDuration(): Long {
        return 0L
    }

    override fun dataPlayerControl(): PlayerControlView.Data? {
        return dataPlayerControl
    }

    override fun getRequest(): IPlayer.Request? {
        return request
    }

    /**
     * Returns the shared SDK, which every proxy instance also drives.
     */
    override fun internalPlayer(): Any? = SEIPlayerSDK.get()

    override fun internalPlayerView(): Any? {
        return playerView
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    /**
     * Runs only while a request is kept: callbacks get onResume, then the same request is prepared
     * again. onStop clears the request, so a resume after onStop does nothing unless a request was
     * set in between.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        request?.let {
            safeLoopToPushEvent(playerCallbacks) { callBack -> callBack.onResume() }
            prepare(request)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // stop only pauses the SDK; dropping the request afterwards makes the next prepare treat
        // any request as new.
        stop()
        setRequest(null)
    }

    /**
     * isFromUser is ignored; the SDK call is the same either way.
     */
    override fun pause(isFromUser: Boolean) {
        SEIPlayerSDK.get().pause()
    }

    override fun play(isFromUser: Boolean) {
        SEIPlayerSDK.get().resume()
    }

    override fun playerCallback(): MutableList<IPlayer.IPlayerCallback> {
        return playerCallbacks
    }

    override fun playerControlCallback(): MutableList<PlayerControlCallback> {
        return playerControlCallbacks
    }

    /**
     * Error 1000001 is reported for a null request and 1000002 for an empty URL; in both cases the
     * SDK is not touched.
     */
    override fun prepare(request: IPlayer.Request?) {
        if (request == null) {
            safeLoopToPushEvent(playerCallbacks) { callBack ->
                callBack.callOnError(1000001, context.getString(R.string.text_error_empty_request))
            }
        } else {
            // For the same id without a forced start, the start position becomes the larger of the
            // current position and the requested one. With currentDuration() at 0 and a
            // startPosition of 30000, it stays 30000.
            if (this.request?.id == request.id && !request.forceUsingStartPosition) {
                request.startPosition =
                    if (currentDuration() > request.startPosition) currentDuration() else request.startPosition
                setRequest(request)
            } else {
                setRequest(request)
            }
            if (request.url.url.isEmpty()) {
                safeLoopToPushEvent(playerCallbacks) { callBack ->
                    callBack.callOnError(1000002, context.getString(R.string.text_error_empty_url))
                }
            } else {
                create()
                // With delayToPlay set, the request is stored and the SDK is set up, but start is
                // not called and isPreparing stays false.
                if (!request.delayToPlay) {
                    isPreparing = true
                    playerView?.resetDebugInfor()
                    playerView?.updateStreamInfor("I: 2", true)
                    playerView?.refreshProgressBar(View.VISIBLE)
                    safeLoopToPushEvent(playerCallbacks) { callBack -> callBack.onPrepare() }
                    if (request.isMulticast) {
                        safeLoopToPushEvent(playerCallbacks) { callBack -> callBack.onFetchBitrateSuccess(arrayListOf()) }
                    }
                    // Every '@' character is removed from the URL before it reaches the SDK.
                    SEIPlayerSDK.get().start(request.url.url.replace("@", ""))
                }
            }
        }
    }

    /**
     * Releasing clears listenerOwner, so the next create on any proxy registers its listener
     * again.
     */
    override fun release() {
        if (SEIPlayerSDK.get() != null) {
            safeLoopToPushEvent(playerCallbacks) { it -> it.onRelease() }
            SEIPlayerSDK.get().release()
            listenerOwner = null
        }
    }

    override fun removePlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        playerCallbacks.remove(playerCallback)
    }

    override fun removePlayerControlCallback(callback: PlayerControlCallback?) {
        playerControlCallbacks.remove(callback)
    }

    /**
     * Does nothing; resetPlayer is the variant that clears the request and pauses.
     */
    override fun reset() {
    }

    /**
     * Clears the request before pausing, so a later onStart will not re-prepare.
     */
    fun resetPlayer() {
        setRequest(null)
        SEIPlayerSDK.get().pause()
    }

    override fun seek(position: Long) {
    }

    /**
     * Records the id that the listener compares against and switches the SDK track; the listener
     * calls it to restore the user's stored choice.
     */
    fun selectAudio(id: Int) {
        currentAudioTrackId = id
        SEIPlayerSDK.get().selectAudioTrack(currentAudioTrackId)
    }

    override fun setInternalPlayerView(playerView: ViewGroup) {
        // Any other view type clears the reference, so later view updates are skipped.
        this.playerView = if (playerView is SPlayerView) playerView else null
    }

    override fun setRequest(request: IPlayer.Request?) {
        this.request = request
    }

    /**
     * Pauses only; the SDK is not released and the request is kept.
     */
    override fun stop(isFromUser: Boolean) {
        SEIPlayerSDK.get().pause()
    }

    override fun totalDuration(): Long {
        return 0L
    }

    /**
     * Returns an empty string when no request is set.
     */
    override fun url(): String {
        return request?.url?.url ?: ""
    }

    companion object {
        /**
         * Shared by all instances because the SDK holds only the listener registered last.
         */
        private var listenerOwner: SeiPlayerProxy? = null

        // Initializes the SDK and configures its VRM Widevine CAS service
        fun initVrmWidevineCasManager(appContext: Context) {
            // The config is built first but is applied only after init, in the order init,
            // configVrmService, then an empty token callback, matching what create does for an SDK
            // that is already initialized.
            val config = VrmServiceConfig.Builder()
                .setCasProvisioning("https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY")
                .setCasRightUrl("https://rights.example/api/vrm")
                .setCasLicenserUrl("https://license.example")
                .setProviderName("YOUR_PROVIDER_NAME")
                .setFlags(4)
                .build()
            SEIPlayerSDK.get().init(appContext)
            SEIPlayerSDK.get().configVrmService(config)
            SEIPlayerSDK.get().setTokenCallback { }
        }
    }

}
