/*
 * Wraps the OBJMedia native player behind the IPlayer interface and ties it to an Android
 * lifecycle. prepare stores the request, then calls create to get the shared OBJMedia instance,
 * install a fresh listener and attach CAS. It then builds a tMProgram from the URL and starts it
 * on the main looper. The inner listener turns native messages into IPlayer.IPlayerCallback
 * events: status 1601 during a prepare runs the audio-track scan and onReady, and msgType 1 maps
 * to rotation or error callbacks. Callback lists are shared with the listener through weak
 * references, and onStop detaches the listener, stops and clears the request.
 */
package com.valrato.modules.player.cas.hisense

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hsmid.mediamid.dummy.OBJMedia
import com.hsmid.mediamid.dummy.listener.iMPlayerListener
import com.hsmid.mediamid.dummy.player.tMProgram
import com.valrato.modules.player.R
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.player.util.callOnError
import java.lang.ref.WeakReference
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

class HisensePlayerProxy(
    private val context: Context,
    private var playerView: SPlayerView? = null,
    private var dataPlayerControl: PlayerControlView.Data? = null,
    private val coroutineScope: CoroutineScope? = null
) : IPlayer,
    DefaultLifecycleObserver {
    /**
     * Holds only the delayed resume runnable, which onStart posts and onStart or onStop remove.
     */
    private val handlerDelayToResume by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Copied into tMProgram.curraudio on every prepare; selectAudio sets it before restarting
     * playback.
     */
    var currentAudioIndex: Int = 0
    /**
     * Set by selectAudio so the next audio scan does not re-apply selectedAudioFromUser; that
     * scan's else branch clears it again, so later scans apply the user history once more.
     */
    private var ignoreHistoryAudioUser: Boolean = false

    /**
     * Set in prepare before create and cleared by the listener on the first 1601 message, so the
     * audio scan and onReady run once per prepare.
     */
    private var isPreparing: Boolean = false

    /**
     * Replaced on each onStart; the empty initial value makes removeCallbacks harmless before the
     * first onStart.
     */
    private var resumeRunnable: Runnable = Runnable { }

    private var playerControlCallbacks: MutableList<PlayerControlCallback> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Obtained lazily in create and kept across prepares; null until the first prepare with a
     * non-empty URL.
     */
    private var player: OBJMedia? = null
    private var playerCallbacks: MutableList<IPlayer.IPlayerCallback> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Rebuilt from scratch on every successful prepare.
     */
    private var mediaItem: tMProgram? = null
    private val tag = "HsPlayerProxy"
    /**
     * Last request stored by prepare or setRequest; onStart only schedules a resume when it is
     * non-null.
     */
    private var request: IPlayer.Request? = null

    /**
     * Main-looper handler shared with the listener so native messages and prepare's start sequence
     * reach views and callbacks on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun tokenFromMediaSession(): MediaSessionCompat.Token? {
        return super.tokenFromMediaSession()
    }

    override fun bufferDuration(): Long {
        return 0
    }

    override fun currentByteLoaded(): Long {
        return super.currentByteLoaded()
    }

    override fun currentDuration(): Long {
        return 0
    }

    override fun dataPlayerControl(): PlayerControlView.Data? {
        return dataPlayerControl
    }

    override fun getInformationBandwidthMeter(): String {
        return super.getInformationBandwidthMeter()
    }

    override fun getInformationP2P(): String {
        return super.getInformationP2P()
    }

    override fun getP2PTracking(): IPlayer.P2PTracking {
        return super.getP2PTracking()
    }

    override fun isEnd(): Boolean {
        return super.isEnd()
    }

    override fun isLive(): Boolean {
        return super.isLive()
    }

    override fun isPause(): Boolean {
        return super.isPause()
    }

    override fun getPlaybackSpeed(): Float {
        return super.getPlaybackSpeed()
    }

    override fun playingSurroundAudio(): Boolean {
        return super.playingSurroundAudio()
    }

    override fun getVolume(): Float {
        return super.getVolume()
    }

    override fun getRequest(): IPlayer.Request? {
        return request
    }

    override fun totalDuration(): Long {
        return 0
    }

    override fun url(): String {
        // Empty string when no request is stored.
        return getRequest()?.url?.url ?: ""
    }

    override fun urlMode(): String {
        return super.urlMode()
    }

    override fun internalPlayer(): Any? {
        return player?.getOBJMPlayer()
    }

    override fun internalPlayerView(): Any? {
        return playerView
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun isPreparing(): Boolean {
        return super.isPreparing()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // onStop sets the request to null, so this resume only runs if setRequest or prepare has
        // supplied a request since the last onStop.
        if (getRequest() != null) {
            // Cancels a still-pending resume so repeated onStart calls leave only one scheduled.
            handlerDelayToResume.removeCallbacks(resumeRunnable)
            resumeRunnable = object : Runnable {
                override fun run() {
                    safeLoopToPushEvent(playerCallbacks, IPlayer.IPlayerCallback::onResume)
                    // Reads the request when the runnable runs, not when it was scheduled; if it
                    // was cleared in between, prepare reports error 1000001.
                    prepare(getRequest())
                }
            }

            handlerDelayToResume.postDelayed(resumeRunnable, 1000)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        handlerDelayToResume.removeCallbacks(resumeRunnable)
        // The listener is detached before Stop so messages produced by stopping do not reach the
        // callbacks.
        player?.getOBJMPlayer()?.SetListener(null)
        stop()
        // After this, play or a resume without a new request ends in error 1000001.
        setRequest(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only detaches the listener and notifies onRelease; the OBJMedia instance stays
        // referenced.
        release()
    }

    override fun pause(force: Boolean) {
        // Uses the same native Stop as stop; play afterwards runs a full prepare rather than
        // continuing.
        player?.getOBJMPlayer()?.Stop(0, 0)
    }

    override fun play(force: Boolean) {
        // Restarts from the stored request through prepare, including create and a new tMProgram.
        prepare(getRequest())
    }

    override fun playerCallback(): List<IPlayer.IPlayerCallback> {
        return playerCallbacks
    }

    override fun playerControlCallback(): List<PlayerControlCallback> {
        return playerControlCallbacks
    }

    override fun release() {

        // onRelease is pushed only if create has ever run.
        if (player != null) {
            player?.getOBJMPlayer()?.SetListener(null)
            safeLoopToPushEvent(playerCallbacks, IPlayer.IPlayerCallback::onRelease)
        }

        resetIgnoreHistory()
    }

    fun resetPlayer() {
        setRequest(null)
        stop(true)
    }

    fun resetSurface() {
        playerView?.showShutter()
        playerView?.refreshProgressBar(View.GONE)
    }

    override fun reset() {
        super.reset()
    }

    override fun seek(position: Long) {
        Log.d(tag, "seek")
    }

    override fun selectBitrateBy(key: String, value: String): Boolean {
        return super.selectBitrateBy(key, value)
    }

    override fun selectBitrateByName(key: String, value: String): Boolean {
        return super.selectBitrateByName(key, value)
    }

    override fun setVolume(volume: Float): Boolean {
        return super.setVolume(volume)
    }

    override fun setInternalPlayerView(playerView: ViewGroup) {
        // Anything other than an SPlayerView sets the view to null.
        this.playerView = playerView as? SPlayerView
    }

    override fun setPlaybackSpeed(playbackSpeed: Float): Boolean {
        return super.setPlaybackSpeed(playbackSpeed)
    }

    override fun stop(force: Boolean) {
        player?.getOBJMPlayer()?.Stop(0, 0)
    }

    override fun addDataPlayerControl(data: PlayerControlView.Data) {
        dataPlayerControl = data
    }

    override fun addPlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        this@HisensePlayerProxy.playerCallbacks.add(playerCallback)
    }

    override fun addPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        this@HisensePlayerProxy.playerControlCallbacks.add(playerControlCallback)
    }

    override fun removePlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        this@HisensePlayerProxy.playerCallbacks.remove(playerCallback)
    }

    /**
     * A null callback is ignored.
     */
    override fun removePlayerControlCallback(callback: PlayerControlCallback?) {
        callback?.let {
            playerControlCallbacks.remove(it)
        }
    }

    override fun setRequest(request: IPlayer.Request?) {
        this.request = request
    }

    /**
     * Order per call: obtain the instance, Open, install a new listener replacing the previous
     * one, AttachCas, optionally UpdateToken, then bind the view.
     */
    private fun create() {
        if (player == null) {
            player = OBJMedia.getInstance(this@HisensePlayerProxy.context, Looper.getMainLooper())
        }
        player?.getOBJMPlayer()?.Open(0, null)
        // The listener captures weak references to the current view and callback list; a view set
        // later via setInternalPlayerView reaches it only at the next create.
        player?.getOBJMPlayer()?.SetListener(
            HisensePlayerListener(
                WeakReference(playerView),
                WeakReference(playerCallbacks),
                handler,
                fetchAudio = {
                    try {
                        // Runs synchronously on whatever thread delivers the native 1601 message,
                        // not through the handler.
                        val audioDb = player?.getOBJMPlayer()?.GetAudioDB(0, 0)
                        // A track list is built only when there are at least two audio units;
                        // otherwise existing tracks are cleared.
                        if (audioDb?.audUnits?.isNotEmpty() == true && audioDb.audUnits.size > 1) {
                            val audioIndex = player?.getOBJMPlayer()?.GetAudio(0, 0)
                            // When dataPlayerControl or its tracks are null, a new list is built
                            // and used only for the selection below.
                            val tracks = dataPlayerControl?.tracks?.apply {
                                clear()
                            } ?: arrayListOf()

                            // Header entry of type 10001 sits at position 0, so track positions
                            // are one ahead of audUnits positions.
                            tracks.add(
                                PlayerControlView.Data.Track(
                                    id = "Âm thanh",
                                    name = "Âm thanh",
                                    type = 10001
                                )
                            )
                            audioDb.audUnits?.forEachIndexed { index, tAudUnit ->
                                Log.d(
                                    "VM",
                                    "Audio: ${tAudUnit.index}, ${tAudUnit.name}, ${tAudUnit.codeType}"
                                )
                                // Names come from audioNameDynamic by position in audUnits, not by
                                // the unit's index field; an empty name at, say, position 2
                                // becomes "Âm thanh 3".
                                val subTitleLang = getRequest()?.audioNameDynamic?.getOrNull(index)
                                if (subTitleLang != null) {
                                    tracks.add(
                                        PlayerControlView.Data.Track(
                                            id = tAudUnit.index.toString(),
                                            name = subTitleLang.ifEmpty {
                                                "Âm thanh ${index + 1}"
                                            },
                                            type = 1,
                                            isSelected = audioIndex == tAudUnit.index
                                        )
                                    )
                                } else {
                                    // With no name at that position the label is numbered from
                                    // index plus one.
                                    tracks.add(
                                        PlayerControlView.Data.Track(
                                            id = tAudUnit.index.toString(),
                                            name = "Âm thanh ${index + 1}",
                                            type = 1,
                                            isSelected = audioIndex == tAudUnit.index
                                        )
                                    )
                                }
                            }
                            // The stored language is matched case-insensitively against every
                            // track name, the header included.
                            val language = getRequest()?.selectedAudioFromUser
                            if (language?.isNotEmpty() == true && !ignoreHistoryAudioUser) {
                                // find index of hsaudio by name from List
                                val indexOfFirstTrack =
                                    tracks.indexOfFirst { it.name.equals(language, ignoreCase = true) }
                                // Selects only an unselected match; its id is the unit index, e.g.
                                // id "5" leads to selectAudio(5), which restarts playback and sets
                                // the flag so the next scan skips this branch.
                                if (indexOfFirstTrack != -1 && indexOfFirstTrack in 0 until tracks.size && tracks[indexOfFirstTrack].isSelected == false) {
                                    tracks[indexOfFirstTrack].isSelected = true
                                    selectAudio(tracks[indexOfFirstTrack].id.toIntOrNull() ?: 0)
                                }
                            } else {
                                // Reached when no user language exists or the flag is set;
                                // clearing it lets the following prepare apply history again.
                                resetIgnoreHistory()
                            }
                        } else {
                            dataPlayerControl?.tracks?.clear()
                        }
                    } catch (e: Exception) {
                        // Swallows failures from native queries so message handling continues.
                        e.printStackTrace()
                    }
                }
            )
        )

        Log.d("VM", "SHOULD_UPDATE_TOKEN -> ${PlayerFacade.SHOULD_UPDATE_TOKEN}")
        player?.getOBJMPlayer()?.AttachCas(0, 0)
        // One-shot global flag: reset before UpdateToken so only the next create after it is set
        // refreshes the token.
        if (PlayerFacade.SHOULD_UPDATE_TOKEN) {
            PlayerFacade.SHOULD_UPDATE_TOKEN = false
            player?.getOBJMPlayer()?.UpdateToken(0)
        }
        // Rebinds the view to this proxy on every create.
        playerView?.setPlayer(this)
    }

    private fun resetIgnoreHistory() {
        Log.d("VM", "resetIgnoreHistory")
        ignoreHistoryAudioUser = false
    }

    /**
     * Inner class so it can read and clear isPreparing and read the proxy's current request.
     */
    inner class HisensePlayerListener(
        private val playerViewReference: WeakReference<SPlayerView?>,
        private val playerCallbackReference: WeakReference<MutableList<IPlayer.IPlayerCallback>>,
        private val handler: Handler,
        private val fetchAudio: () -> Unit
    ) : iMPlayerListener {
        override fun onMPlayerMessage(
            msgType: Int,
            statusType: Int,
            x: Int,
            y: Int,
            info: Any?
        ) {
            Log.d(
                "VM",
                "onMPlayerMessage(): $msgType, $statusType, $x, $y, $info"
            )
            // For msgType 1: 1321 goes to onRotationKey, 1320 is ignored, anything else becomes
            // callOnError with statusType as code, x as text and "y, info" as message.
            if (msgType == 1) {
                when (statusType) {
                    1321 -> {
                        handler.post {
                            playerCallbackReference.get()?.let { playerCallbacks ->
                                safeLoopToPushEvent(playerCallbacks, IPlayer.IPlayerCallback::onRotationKey)
                            }
                        }
                    }

                    1320 -> {

                    }

                    else -> {
                        // Error path hides the progress bar and notifies callbacks on the main
                        // thread.
                        handler.post {
                            playerViewReference.get()?.refreshProgressBar(View.GONE)
                            playerCallbackReference.get()?.let { playerCallbacks ->
                                val msgException = "$y, $info"
                                safeLoopToPushEvent(playerCallbacks) {
                                    it.callOnError(
                                        statusType,
                                        x.toString(),
                                        msgException
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (statusType == 1601) {
                // Later 1601 messages are ignored until prepare sets isPreparing again.
                if (this@HisensePlayerProxy.isPreparing) {
                    this@HisensePlayerProxy.isPreparing = false
                    // May call selectAudio, whose prepare sets isPreparing again so the restarted
                    // stream gets its own scan and onReady.
                    fetchAudio()
                    handler.post {
                        playerViewReference.get()?.refreshProgressBar(View.GONE)
                        playerCallbackReference.get()?.let { playerCallbacks ->
                            safeLoopToPushEvent(playerCallbacks) {
                                it.onReady()
                                // Non-multicast streams get the empty bitrate list here; multicast
                                // streams already got it in prepare.
                                if (getRequest()?.isMulticast == false) {
                                    it.onFetchBitrateSuccess(ArrayList())
                                }
                            }
                        }
                    }
                }
            }
        }


        fun getCasLicenseUrl(): String {
            return "https://cas-license.example"
        }

        fun getCasRightUrl(): String {
            return "https://cas-rights.example/api/vrm"
        }

        fun getProvisionUrl(): String {
            return "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY"
        }

        fun getToken(): String {
            Log.d("VM", "getToken()")
            // Read from the global on every call, so a changed token is seen without rebuilding
            // the listener.
            return PlayerFacade.USER_ACCESS_TOKEN
        }
    }

    /**
     * Invokes the function on each callback in order; an exception stops the loop, so callbacks
     * after the failing one miss that event.
     */
    internal fun safeLoopToPushEvent(
        list: List<IPlayer.IPlayerCallback>,
        function: (IPlayer.IPlayerCallback) -> Unit
    ) {
        try {
            list.forEach {
                function.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun prepare(request: IPlayer.Request?) {
        // A null request reports error 1000001 and leaves stored state and the player untouched.
        if (request == null) {
            safeLoopToPushEvent(playerCallbacks) {
                it.callOnError(
                    1000001,
                    context.getString(R.string.text_error_empty_request)
                )
            }
            return
        }

        // Same id without forceUsingStartPosition keeps the larger position: startPosition 30000
        // with currentDuration 45000 becomes 45000. Both branches store the request.
        if (getRequest()?.id == request.id && !request.forceUsingStartPosition) {
            request.startPosition =
                if (currentDuration() > request.startPosition) currentDuration()
                else request.startPosition
            setRequest(request)
        } else {
            setRequest(request)
        }

        val url = request.url.url
        // An empty URL reports error 1000002 after the request has already been stored.
        if(url.isEmpty()) {
            safeLoopToPushEvent(playerCallbacks) {
                it.callOnError(
                    1000002,
                    context.getString(R.string.text_error_empty_url)
                )
            }
            return
        }

        // Set before create so the newly installed listener sees the prepare in progress.
        isPreparing = true
        create()
        // Only the URL, curraudio and fixed values are passed; startPosition is not used here.
        mediaItem = tMProgram().also {
            it.channelurl = url
        }
        mediaItem?.channelid = 0
        mediaItem?.channelno = 0
        mediaItem?.curraudio = currentAudioIndex
        mediaItem?.wvcas = true
        mediaItem?.aspectratio = "16:9"

        // With delayToPlay set, the player is opened and the program built, but Start, onPrepare
        // and the view updates are skipped.
        if (!request.delayToPlay) {
            // Posted so view changes, onPrepare, the multicast bitrate event and Start run in that
            // order on the main thread after prepare returns.
            handler.post {
                playerView?.hideShutter()
                playerView?.resetDebugInfor()
                // The template evaluates to the fixed text "I: 2".
                playerView?.updateStreamInfor("I: ${2}", true)
                playerView?.refreshProgressBar(View.VISIBLE)

                safeLoopToPushEvent(playerCallbacks, IPlayer.IPlayerCallback::onPrepare)
                if (request.isMulticast) {
                    safeLoopToPushEvent(playerCallbacks) {
                        it.onFetchBitrateSuccess(ArrayList())
                    }
                }
                player?.getOBJMPlayer()?.Start(0, 0, mediaItem)
            }
        }
    }

    /**
     * Re-prepares the stored request with the new index; the id is unchanged and usually not
     * forced, so startPosition keeps the larger of its value and currentDuration().
     */
    fun selectAudio(audioIndex: Int) {
        ignoreHistoryAudioUser = true
        currentAudioIndex = audioIndex
        stop(true)
        prepare(getRequest())
    }
}
