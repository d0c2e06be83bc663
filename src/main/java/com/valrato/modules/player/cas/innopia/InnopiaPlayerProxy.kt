/*
 * Plays a request's URL by tuning SPlayerView's TV view to a single DTV channel, with an
 * IFptVrmService bound for the access token and CAS URLs, and exposes it all through IPlayer.
 * bindService starts the connection. onServiceConnected then stores the service, registers
 * FptVrmEventListenerImpl, pushes the stored URLs and sends the access token. Most later service
 * calls go through executeCommand, which does nothing while no service is held. Service events are
 * passed to UiHandler on the main thread. prepare installs one-shot view callbacks that relay
 * errors, readiness and audio tracks to the registered IPlayerCallbacks before it tunes.
 */
package com.valrato.modules.player.cas.innopia

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.tv.TvContract
import android.media.tv.TvTrackInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.tvprovider.media.tv.Channel
import com.innopiatech.vrmservice.IFptVrmEventListener
import com.innopiatech.vrmservice.IFptVrmService
import com.valrato.modules.player.R
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.player.util.callOnError
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Collections

/**
 * Also acts as a lifecycle observer. onResume re-prepares the stored request, onStop resets the
 * view and releases the VRM, and onDestroy unbinds the service.
 */
class InnopiaPlayerProxy constructor(
    private val context: Context,
    private var playerView: SPlayerView? = null,
    private var dataPlayerControl: PlayerControlView.Data? = null
) : IPlayer, DefaultLifecycleObserver {

    /**
     * Each value picks one branch of executeCommand. GET_* copies a value from the service into a
     * field, SET_* pushes the field back, and the access-token commands use a file in the app's
     * files directory.
     */
    enum class Command {
        INIT_VRM,
        RELEASE_VRM,
        SEND_ACCESSTOKEN,
        GET_ACCESSTOKEN,
        SET_ACCESSTOKEN,
        GET_CASRIGHT,
        SET_CASRIGHT,
        GET_PROVISION,
        SET_PROVISION,
        GET_LICENSE,
        SET_LICENSE
    }

    inner class FptVrmEventListenerImpl : IFptVrmEventListener.Stub() {
        override fun onEvent(what: Int, arg1: Int, obj: String?) {
            // Only the event code goes on to the handler, as msg.what; arg1 and obj are not passed
            // on. Posting to uiHandler moves handling from the binder thread to the main looper.
            uiHandler.sendMessage(uiHandler.obtainMessage(what, null))
        }
    }

    inner class UiHandler : Handler(Looper.getMainLooper()) {
        /**
         * Only CREDENTIALS_NEEDED triggers an action; every other code is just logged.
         */
        override fun handleMessage(msg: Message) {
            val what = msg.what
            // Codes with no branch fall into the when, whose else branch ignores them.
            if (what == INDIVIDUALIZATION_COMPLETE) {
                Log.d(TAG, "Handle Message -> Individualization Complete: $what")
            } else if (what == INDIVIDUALIZATION_FAILED) {
                Log.d(TAG, "Handle Message -> Individualization Failed: $what")
            } else if (what == CREDENTIALS_NEEDED) {
                Log.d(TAG, "Handle Message -> Credential Needed: $what")
                executeCommand(Command.SEND_ACCESSTOKEN)
            } else if (what != LOGIN_FAILED) {
                when (what) {
                    QUERY_RESULT -> Log.d(TAG, "Handle Message -> Query Result -> Channel Count: ${msg.arg1}")
                    NO_CHANNELS -> Log.d(TAG, "Handle Message -> Not Found Channel")
                    TUNE_CHANNELS -> Log.d(TAG, "Handle Message -> Turn: ${msg.obj}")
                    UI_STATUS -> Log.d(TAG, "Handle Message -> UiStatus: ${msg.obj}")
                    INIT_VRM_NEEDED -> Log.d(TAG, "Handle Message -> Init Vrm Needed: $what")
                    LOGIN_OK -> Log.d(TAG, "Handle Message -> Login Ok: $what")
                    else -> {}
                }
            } else {
                Log.d(TAG, "Handle Message -> Login Failed: $what")
            }
        }
    }

    /**
     * Set to true by prepare and not reset anywhere in this class.
     */
    private var isPreparing = false
    private var request: IPlayer.Request? = null

    override fun getRequest(): IPlayer.Request? = request

    override fun setRequest(request: IPlayer.Request?) {
        this.request = request
    }

    /**
     * Synchronized lists make add and remove atomic. Iteration still needs the list's own lock, so
     * callers copy with toList inside synchronized(playerCallbacks) before they call out.
     */
    private val playerCallbacks: MutableList<IPlayer.IPlayerCallback> by lazy { Collections.synchronizedList(mutableListOf<IPlayer.IPlayerCallback>()) }

    private val playerControlCallbacks: MutableList<PlayerControlCallback> by lazy { Collections.synchronizedList(mutableListOf<PlayerControlCallback>()) }

    /**
     * Monitor that onServiceConnected notifies once the service is ready, for any thread waiting
     * on it.
     */
    private var lockConnection: Any = Any()
    private var vrmService: IFptVrmService? = null
    private var vrmEventsListener: IFptVrmEventListener? = null
    /**
     * True from the moment a bind is requested until onDestroy unbinds, so onDestroy only calls
     * unbindService after bindService.
     */
    private var isServiceBound = false
    private var casRightUrl: String = "https://vrm.example/api/vrm"
    private var casProvisionUrl: String =
        "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY"
    private var casLicenseUrl: String = "https://license.example"

    // Channel id of the DTV input that is tuned for playback
    private var dummyChannel: Long = 100L
    private val uiHandler: UiHandler by lazy { UiHandler() }

    /**
     * Lazy, so the same connection object is given to both bindService and unbindService, which
     * Android needs to match the binding.
     */
    private val connection: ServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Log.d(TAG, "onServiceConnected")
                // The listener is registered first inside the apply block, so events raised by the
                // URL setters and the token send that follow reach UiHandler.
                vrmService = IFptVrmService.Stub.asInterface(service)
                vrmEventsListener = FptVrmEventListenerImpl()
                uiHandler.sendMessage(uiHandler.obtainMessage(UI_STATUS, "Bind"))
                try {
                    vrmService?.apply {
                        setFptEventListener(vrmEventsListener)
                        licenseUrl = casLicenseUrl
                        setCasRightUrl(this@InnopiaPlayerProxy.casRightUrl)
                        provisionUrl = casProvisionUrl
                    }
                    // Sends the token right after the URLs are set, so the service has credentials
                    // without waiting for a CREDENTIALS_NEEDED event.
                    executeCommand(Command.SEND_ACCESSTOKEN)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                try {
                    // notifyAll must be called while holding the monitor, hence the synchronized
                    // block. The cast reaches Object.notifyAll, which Kotlin's Any does not
                    // expose.
                    synchronized(lockConnection) { (lockConnection as java.lang.Object).notifyAll() }
                } catch (e: IllegalMonitorStateException) {
                    Log.e(TAG, "error waiting for VrmService: $e")
                }
            }

            /**
             * Clearing both fields lets a later bindService call bind again, and it makes
             * executeCommand a no-op until then.
             */
            override fun onServiceDisconnected(name: ComponentName) {
                Log.d(TAG, "onServiceDisconnected")
                vrmService = null
                vrmEventsListener = null
                uiHandler.sendMessage(uiHandler.obtainMessage(UI_STATUS, "UnBind"))
            }
        }
    }

    /**
     * Attaches this proxy to the current view. prepare calls it on each tune so that a view given
     * later through setInternalPlayerView is also linked.
     */
    private fun create() {
        playerView?.setPlayer(this)
    }

    override fun addDataPlayerControl(data: PlayerControlView.Data) {
        dataPlayerControl = data
    }

    override fun addPlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        playerCallbacks.add(playerCallback)
    }

    override fun addPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        playerControlCallbacks.add(playerControlCallback)
    }

    /**
     * Skipped while both the service and the listener are held, so repeated calls do not bind
     * twice. The intent names the service by action and package, as explicit binding needs.
     */
    fun bindService() {
        if (vrmService == null || vrmEventsListener == null) {
            Log.d(TAG, "bindService")
            val intent = Intent()
            intent.action = "com.innopiatech.vrmservice.IFptVrmService"
            intent.setPackage("com.innopiatech.vrmservice")
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            isServiceBound = true
        }
    }

    override fun dataPlayerControl(): PlayerControlView.Data? {
        return dataPlayerControl
    }

    override fun currentDuration(): Long {
        return 0L
    }

    override fun bufferDuration(): Long {
        return 0L
    }

    /**
     * Blocks with their own try/catch report file errors by printing them. A RemoteException from
     * any service call ends the command and is only printed.
     */
    fun executeCommand(command: Command) {
        if (vrmService == null) {
            Log.e(TAG, "mFptVrmService is null")
            return
        }

        try {
            when (command) {
                Command.INIT_VRM -> {
                    Log.d(TAG, "Command -> Init Vrm")
                    vrmService?.initVrm()
                }
                Command.RELEASE_VRM -> {
                    Log.d(TAG, "Command -> Release Vrm")
                    vrmService?.releaseVrm()
                }
                Command.SEND_ACCESSTOKEN -> {
                    // Lines are joined with no separator, so a file holding "ab" and "cd" on two
                    // lines gives "abcd". An empty file gives an empty token, and a read error
                    // leaves the token as it was read so far.
                    var token = ""
                    val path = context.applicationContext.filesDir.absolutePath
                    try {
                        val tokenFile = File("$path/accessToken.txt")
                        if (tokenFile.exists()) {
                            val bufferedReader = BufferedReader(FileReader(tokenFile))
                            while (true) {
                                val readLine = bufferedReader.readLine() ?: break
                                token += readLine
                            }
                            bufferedReader.close()
                        } else {
                            // With no saved file, the token held in PlayerFacade is used.
                            // SET_ACCESSTOKEN writes that same token to the file.
                            token = PlayerFacade.USER_ACCESS_TOKEN
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    vrmService?.setAccessToken(token)
                }
                // Reads the file only to log a masked line for each line it holds. The value
                // itself is neither logged nor stored.
                Command.GET_ACCESSTOKEN -> {
                    var line: String?
                    val path = context.applicationContext.filesDir.absolutePath
                    try {
                        val tokenFile = File("$path/accessToken.txt")
                        if (tokenFile.exists()) {
                            val bufferedReader = BufferedReader(FileReader(tokenFile))
                            while (true) {
                                line = bufferedReader.readLine() ?: break
                                Log.e(TAG, "Command -> Get Access Token -> Token Local: ***")
                            }
                            bufferedReader.close()
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                Command.SET_ACCESSTOKEN -> {
                    val path = context.applicationContext.filesDir.absolutePath
                    val tokenFile = File("$path/accessToken.txt")
                    Log.d(TAG, "Command -> Set Access Token -> Path: ${tokenFile.absolutePath}")
                    try {
                        // FileWriter truncates, so the file always holds just the current
                        // PlayerFacade token.
                        val bufferedWriter = BufferedWriter(FileWriter(tokenFile))
                        val token = PlayerFacade.USER_ACCESS_TOKEN
                        bufferedWriter.write(token)
                        bufferedWriter.flush()
                        bufferedWriter.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // If the service returns null, the field becomes an empty string, which a later
                // SET_CASRIGHT would push back. The same holds for the provision and license
                // pairs.
                Command.GET_CASRIGHT -> {
                    casRightUrl = vrmService?.casRightUrl ?: ""
                    Log.d(TAG, "Command -> Get Cas Right -> Url: $casRightUrl")
                }
                Command.SET_CASRIGHT -> {
                    vrmService?.setCasRightUrl(casRightUrl)
                    Log.d(TAG, "Command -> Set Cas Right -> Url: $casRightUrl")
                }
                Command.GET_PROVISION -> {
                    casProvisionUrl = vrmService?.provisionUrl ?: ""
                    Log.d(TAG, "Command -> Get Cas Provision -> Url: $casProvisionUrl")
                }
                Command.SET_PROVISION -> {
                    vrmService?.setProvisionUrl(casProvisionUrl)
                    Log.d(TAG, "Command -> Set Cas Provision -> Url: $casProvisionUrl")
                }
                Command.GET_LICENSE -> {
                    casLicenseUrl = vrmService?.licenseUrl ?: ""
                    Log.d(TAG, "Command -> Get Cas License -> Url: $casLicenseUrl")
                }
                Command.SET_LICENSE -> {
                    vrmService?.setLicenseUrl(casLicenseUrl)
                    Log.d(TAG, "Command -> Set Cas License -> Url: $casLicenseUrl")
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Only _id and input_id are queried. If no channel has the DTV input id, or the cursor is null
     * or empty, dummyChannel keeps its previous value.
     */
    fun getChannelInfo() {
        val channelCursor =
            context.contentResolver.query(
                TvContract.Channels.CONTENT_URI,
                arrayOf("_id", "input_id"),
                null,
                null,
                null
            )
        if (channelCursor == null || channelCursor.count == 0) {
            Log.d(TAG, "getChannelInfor() -> no channels")
        } else {
            Log.d(TAG, "getChannelInfor() -> getCount -> ${channelCursor.count}")
            channelCursor.moveToFirst()
            // Channels with an empty input id or another input are skipped, and the first DTV
            // channel found wins, ending the loop.
            while (!channelCursor.isAfterLast) {
                val channel = Channel.fromCursor(channelCursor)
                if (channel.inputId.isEmpty()) {
                    channelCursor.moveToNext()
                } else if (channel.inputId != DTV_INPUT_ID) {
                    channelCursor.moveToNext()
                } else {
                    Log.d(TAG, "getChannelInfor() -> id : ${channel.id}, input info : ${channel.inputId}")
                    dummyChannel = channel.id
                    break
                }
            }
        }
        // Closed on every path, including the break out of the loop.
        channelCursor?.close()
    }

    override fun internalPlayer(): Any? {
        // Returns a new placeholder object on each call, so two results never compare equal.
        return Any()
    }

    override fun internalPlayerView(): Any? {
        return playerView
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        if (isServiceBound) {
            try {
                vrmService?.setFptEventListener(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            context.unbindService(connection)
            isServiceBound = false
            vrmService = null
            vrmEventsListener = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // Runs only when a request is stored. After onStop has cleared it, a resume does nothing
        // until a new request is set.
        request?.let {
            synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach { callback ->
                callback.onResume()
            }
            prepare(request)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        // A deep reset drops the stored request as well as resetting the TV view and releasing the
        // VRM.
        resetPlayer(true)
    }

    override fun pause(updateStatusUI: Boolean) {
        // pause, stop and release all do the same thing: they release the VRM and leave the TV
        // view tuned.
        executeCommand(Command.RELEASE_VRM)
    }

    override fun play(isPlayLive: Boolean) {
        prepare(request)
    }

    override fun playerCallback(): List<IPlayer.IPlayerCallback> {
        return playerCallbacks
    }

    override fun playerControlCallback(): List<PlayerControlCallback> {
        return playerControlCallbacks
    }

    @SuppressLint("NewApi")
    override fun prepare(request: IPlayer.Request?) {
        // A null request, or a dummyChannel of -1, reports the empty-request error to every
        // callback instead.
        if (request != null && dummyChannel != -1L) {
            if (this.request?.id == request.id && !request.forceUsingStartPosition) {
                // currentDuration is always 0 here. So for a repeated id, a start position of 3000
                // stays 3000, and -5 becomes 0.
                request.startPosition = if (currentDuration() > request.startPosition) currentDuration() else request.startPosition
                this.request = request
            } else {
                this.request = request
            }
            // An empty URL is reported as an error, and nothing is tuned. The request is still
            // stored.
            if (request.url.url.isEmpty()) {
                synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                    it.callOnError(
                        1000002,
                        context.getString(R.string.text_error_empty_url)
                    )
                }
            } else {
                isPreparing = true
                create()
                Log.d(TAG, "Prepare() -> Uri : ${TvContract.buildChannelUri(dummyChannel)}")
                val params = Bundle()
                params.putString("uri", request.url.url.replace("@", ""))
                // With delayToPlay set, the request is stored and the view is linked, but nothing
                // is tuned and no callback fires.
                if (!request.delayToPlay) {
                    playerView?.refreshProgressBar(0)
                    // Each handler clears itself after its first call, so errors and readiness are
                    // reported at most once for each prepare.
                    playerView?.processErrorForInnopia = { error ->
                        Log.d(TAG, "processErrorForInnopia -> $error")
                        synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                            it.callOnError(error, "")
                        }
                        playerView?.processErrorForInnopia = null
                    }
                    playerView?.processOnReadyForInnopia = { mediaId ->
                        Log.d(TAG, "processOnReadyForInnopia -> $mediaId")
                        synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                            it.onReady()
                            // Unicast requests get an empty bitrate list on ready. Multicast ones
                            // get it right after tuning, further down.
                            if (!request.isMulticast) {
                                it.onFetchBitrateSuccess(arrayListOf())
                            }
                        }
                        playerView?.processOnReadyForInnopia = null
                    }
                    // Only the audio track id is remembered. It marks the selected entry when the
                    // track list is rebuilt.
                    playerView?.processOnTrackSelectForInnopia = { type, trackId ->
                        if (type == TvTrackInfo.TYPE_AUDIO) {
                            currentAudioTrackId = trackId ?: ""
                        }
                        Log.d(TAG, "processOnTrackSelectForInnopia -> type: $type, trackId: $trackId")
                    }

                    // Rebuilds the control data's track list from the audio tracks only, after
                    // clearing it. If the control data has no list, entries go into a new local
                    // list.
                    playerView?.processOnTrackChangeForInnopia = { tracks ->
                        var listTrack = dataPlayerControl?.tracks
                        listTrack?.clear()
                        if (listTrack == null) {
                            listTrack = ArrayList<PlayerControlView.Data.Track>()
                        }

                        tracks?.let { tracksList ->
                            val list = mutableListOf<TvTrackInfo>().apply {
                                tracksList.forEach { track ->
                                    if (track.type == TvTrackInfo.TYPE_AUDIO) {
                                        this.add(track)
                                    }
                                }
                            }

                            // A header entry goes at index 0 only when at least one audio track
                            // exists.
                            if (list.isNotEmpty()) {
                                listTrack.add(
                                    0,
                                    PlayerControlView.Data.Track("Âm thanh", "Âm thanh", null, 0, 0, false, 10001)
                                )
                            }

                            // Names come from audioNameDynamic by position, and a missing or empty
                            // name falls back to a numbered default. With two tracks and names
                            // ["", "X"], the entries are "Âm thanh 1" and "X".
                            list.forEachIndexed { index, track ->
                                val userAudio = request.audioNameDynamic?.getOrNull(index)
                                if (userAudio != null) {
                                    val audioName = if (userAudio.isEmpty()) "Âm thanh ${index + 1}" else userAudio
                                    listTrack.add(PlayerControlView.Data.Track(track.id, audioName, null, 1, index, currentAudioTrackId == track.id, 1))
                                } else {
                                    listTrack.add(PlayerControlView.Data.Track(track.id, "Âm thanh ${index + 1}", null, 1, index, currentAudioTrackId == track.id, 1))
                                }
                            }

                            // Matches the user's choice by name, ignoring case. Every matching
                            // entry is marked selected and tuned through selectAudio, and every
                            // other entry is unmarked.
                            if (!this.request?.selectedAudioFromUser.isNullOrEmpty()) {
                                listTrack.forEach { track ->
                                    track.selected = track.name.equals(this.request?.selectedAudioFromUser, true)
                                    if (track.selected) {
                                        selectAudio(track.id)
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "processOnTrackChangeForInnopia -> track: $listTrack")
                        playerView?.processOnTrackChangeForInnopia = null
                    }

                    playerView?.resetDebugInfor()
                    playerView?.updateStreamInfor("I: 2", true)
                    // The token is refreshed before tuning, so the service has current credentials
                    // when the channel starts.
                    executeCommand(Command.SEND_ACCESSTOKEN)
                    // The source URL reaches the input only through the "uri" extra. The channel
                    // URI always points at dummyChannel.
                    playerView?.tvView()
                        ?.tune("com.google.android.tv.dtvinput/.DtvInputService", TvContract.buildChannelUri(dummyChannel), params)
                    // Carries the request's url object as obj, which UiHandler only logs.
                    uiHandler.sendMessage(Message.obtain(uiHandler, TUNE_CHANNELS, request.url))

                    synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                        it.onPrepare()
                    }
                    if (request.isMulticast) {
                        synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                            it.onFetchBitrateSuccess(arrayListOf())
                        }
                    }
                }
            }
        } else {
            // The error goes to a snapshot of the callbacks, so callbacks may unregister
            // themselves inside callOnError.
            synchronized(playerCallbacks) { playerCallbacks.toList() }.forEach {
                it.callOnError(
                    1000001,
                    context.getString(R.string.text_error_empty_request)
                )
            }
        }
    }

    override fun release() {
        executeCommand(Command.RELEASE_VRM)
    }

    override fun removePlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        playerCallbacks.remove(playerCallback)
    }

    override fun removePlayerControlCallback(callback: PlayerControlCallback?) {
        callback?.let {
            playerControlCallbacks.remove(it)
        }
    }

    /**
     * A shallow reset keeps the request, so a later play or onResume can tune it again.
     */
    fun resetPlayer(isDeepReset: Boolean = true) {
        if (isDeepReset) {
            request = null
        }
        playerView?.tvView()?.reset()
        executeCommand(Command.RELEASE_VRM)
    }

    override fun seek(pos: Long) {
        Log.d(TAG, "seek")
    }

    private var currentAudioTrackId: String = ""
    /**
     * Despite the parameter name, the value is a track id and is passed straight to selectTrack.
     */
    fun selectAudio(audioIndex: String) {
        currentAudioTrackId = audioIndex
        playerView?.tvView()?.selectTrack(TvTrackInfo.TYPE_AUDIO, currentAudioTrackId)
    }

    override fun setInternalPlayerView(playerView: ViewGroup) {
        // A view that is not an SPlayerView sets playerView to null, and the calls that use it
        // then do nothing.
        this.playerView = playerView as? SPlayerView
    }

    override fun stop(updateStatusUI: Boolean) {
        executeCommand(Command.RELEASE_VRM)
    }

    override fun totalDuration(): Long {
        return 0L
    }

    override fun url(): String {
        // Gives an empty string when there is no request.
        return request?.url?.url ?: ""
    }

    /**
     * The `what` codes that UiHandler tests, also those forwarded by onEvent.
     */
    companion object {
        const val CREDENTIALS_NEEDED = 20002
        const val DTV_INPUT_ID = "com.google.android.tv.dtvinput/.DtvInputService"
        const val INDIVIDUALIZATION_COMPLETE = 1002
        const val INDIVIDUALIZATION_FAILED = 1102
        const val INIT_VRM_NEEDED = 100
        const val LOGIN_FAILED = 20006
        const val LOGIN_OK = 20009
        const val NO_CHANNELS = 5
        const val QUERY_RESULT = 4
        const val TAG = "InnopiaPlayerProxy"
        const val TUNE_CHANNELS = 6
        const val UI_STATUS = 7
    }
}
