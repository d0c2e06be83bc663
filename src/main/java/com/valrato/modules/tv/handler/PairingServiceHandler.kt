/*
 * Receives remote-control commands over an OkHttp web socket and turns them into key presses,
 * volume and mute changes, deeplink broadcasts and playback callbacks, answering most of them on
 * the same socket. start opens the socket with this class as its listener; each text frame is
 * parsed by toSender, filtered on departure and dispatched by event number in handle. Listener
 * calls and the watching timer run on the main looper through mainHandler. currentSender,
 * senderInfor, connectionState and isWatching are shared state: event 200 marks the sender
 * connected, and event 201, stop, or a close or failure of the current socket clears it.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tv.model.pairing.PaymentData
import com.valrato.modules.tv.model.pairing.Playback
import com.valrato.modules.tv.model.pairing.Sender
import com.valrato.modules.tv.model.pairing.toReceiverInforResult
import com.valrato.modules.tv.model.pairing.toResult
import com.valrato.modules.tv.model.pairing.toSender
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString

/**
 * Pairing by code: a sender (phone, smart speaker) drives this box through a web socket whose URL
 * the pairing-code API gives. Incoming commands are read with toSender and answered with the
 * Sender/Playback result builders, the same protocol the Cast channel (ChromeCastServiceHandler)
 * speaks.
 */
class PairingServiceHandler(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    val platform: Platform
) : WebSocketListener(), DefaultLifecycleObserver {

    /**
     * url goes straight to Request.Builder().url in start, so a malformed URL throws there and is
     * only logged.
     */
    data class PairingServiceRequest(val url: String)

    /**
     * handle invokes every callback below through mainHandler.post, so implementations run on the
     * main thread.
     */
    interface OnEventsListener {
        interface KeyCode {
            fun pressKey(keyCode: Int, eventKeyDown: KeyEvent?, eventKeyUp: KeyEvent?)
        }

        interface Status {
            fun onConnected(sender: Sender)
            fun onDisconnected(sender: Sender?)
        }

        /**
         * Each method has an empty default body, so an implementer overrides only the commands it
         * handles.
         */
        interface Playback {
            fun play(deeplink: String, id: String, type: String) {}
            fun seek(state: Int, second: Long) {}
            fun selectEpisode(position: Int, playerCode: Long) {}
            fun selectAudioOrSub(type: String, selectId: String) {}
            fun syncsStatusWatching(isWatching: Boolean) {}
            fun hideCredit() {}
            fun checkDetailsToHide() {}
            fun addFollow() {}
            fun removeFollow() {}
        }
    }

    val tag = "PairingServiceHandler"
    /**
     * Built once by getClient and reused by every later start.
     */
    private var client: OkHttpClient? = null
    /**
     * The socket in use; onClosed and onFailure compare against it by identity, so callbacks from
     * a replaced socket leave the new sender's state alone.
     */
    private var webSocket: WebSocket? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // 1: connected, 2: disconnected
    var connectionState = 2

    /**
     * The last handled sender message (any event but 201); outgoing replies copy it with a new
     * event, so they carry its identity.
     */
    private var currentSender: Sender? = null
    /**
     * Set only on event 200, from the sender id and data.value; senderInfor() hides it while not
     * connected.
     */
    private var senderInfor: Sender.Infor? = null

    private var keyEventsListener: OnEventsListener.KeyCode? = null
    private var dialogKeyEventsListener: OnEventsListener.KeyCode? = null
    private var statusEventsListener: OnEventsListener.Status? = null
    private var playbackEventsListener: OnEventsListener.Playback? = null

    /**
     * Set true by setWatching once the delay elapses; read by event 208 and reset by clearSender
     * and sendStopPlaybackStatusWatching.
     */
    private val isWatching = AtomicBoolean(false)
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending post.
     */
    private val setWatching = Runnable { isWatching.set(true) }

    fun setOnKeyEventsListener(listener: OnEventsListener.KeyCode?) {
        keyEventsListener = listener
    }

    /** While a dialog shows, remote keys go to it instead of the activity. */
    fun setOnDialogKeyEventsListener(listener: OnEventsListener.KeyCode?) {
        dialogKeyEventsListener = listener
    }

    fun setOnStatusEventsListener(listener: OnEventsListener.Status?) {
        statusEventsListener = listener
    }

    fun setOnPlaybackEventsListener(listener: OnEventsListener.Playback?) {
        playbackEventsListener = listener
    }

    /** A second start replaces the socket of the first. Exceptions are only logged. */
    fun start(request: PairingServiceRequest) {
        Logger.debug("$tag -> start(request: $request)")
        try {
            // By the time the old socket reports onClosed, webSocket already points at the new
            // one, so the identity check there skips clearSender.
            webSocket?.close(4000, "Restart")
            // newWebSocket returns at once; the connection opens asynchronously and the listener
            // callbacks arrive off the main thread.
            webSocket = getClient().newWebSocket(Request.Builder().url(request.url).build(), this)
        } catch (e: Exception) {
            Logger.debug("$tag -> start(request: $request) -> error: ${e.message}")
        }
    }

    /**
     * Closes the socket and forgets the sender; with removeServiceLogic the sender is told first
     * (event 201), which needs the socket still open.
     */
    fun stop(removeServiceLogic: Boolean) {
        Logger.debug("$tag -> stop($removeServiceLogic)")
        try {
            if (removeServiceLogic) {
                // The 201 notice must go out before close below, while the socket still accepts
                // sends.
                currentSender?.copy(event = 201)?.toResult(1)?.let { send(it) }
            }
            webSocket?.close(4000, "Disconnect Success")
        } catch (e: Exception) {
            Logger.debug("$tag -> stop() -> error: ${e.message}")
        }
        // Cleared even if close threw, so later send calls do nothing.
        webSocket = null
        clearSender()
    }

    /** Drops a connected sender; on logout it is told (event 201) before the socket closes. */
    fun forceDisconnect(notify: Boolean, isLogOutState: Boolean) {
        Logger.debug("$tag -> forceDisconnect(notify: $notify, isLogOutState: $isLogOutState), isConnected: ${isConnected()}")
        if (!isConnected()) return
        // Captured first because stop clears currentSender, yet the listener still needs to know
        // who left.
        val sender = currentSender
        stop(isLogOutState)
        if (notify) mainHandler.post { statusEventsListener?.onDisconnected(sender) }
    }

    /**
     * Only event 200 sets state 1; every other path sets it back to 2.
     */
    fun isConnected() = connectionState == 1

    fun isSmartSpeaker() = currentSender?.type == "smart_speaker_fpt"

    fun senderInfor(): Sender.Infor? = if (isConnected()) senderInfor else null

    /**
     * Also cancels a pending setWatching post, so a timer started for one sender cannot mark a
     * later one as watching.
     */
    private fun clearSender() {
        currentSender = null
        senderInfor = null
        connectionState = 2
        isWatching.set(false)
        mainHandler.removeCallbacks(setWatching)
    }

    /**
     * The 30 s ping keeps the socket alive and lets OkHttp detect a dead peer; only headers are
     * logged.
     */
    private fun getClient(): OkHttpClient = client ?: OkHttpClient.Builder()
        .pingInterval(30L, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS })
        .build().also { client = it }

    /**
     * Does nothing when no socket is open; the boolean OkHttp returns for a closed or full socket
     * is ignored.
     */
    fun send(text: String) {
        Logger.debug("$tag -> send(text: $text)")
        webSocket?.send(text)
    }

    /**
     * Which fields reach the sender is decided by Playback.toResult.
     */
    fun send(event: Int, playback: Playback) {
        playback.toResult(event, currentSender)?.let { send(it) }
    }

    /**
     * The code is passed to toResult as the reply's result value; nothing is sent while there is
     * no current sender.
     */
    fun send207(code: Int) {
        currentSender?.copy(event = 207)?.toResult(code)?.let { send(it) }
    }

    /**
     * Uses the same event 213 and "add_follow" type that handle accepts from the sender.
     */
    fun sendAddFollow() {
        currentSender?.copy(event = 213, data = Sender.Data(type = "add_follow"))?.toResult(1)?.let { send(it) }
    }

    fun sendRemoveFollow() {
        currentSender?.copy(event = 213, data = Sender.Data(type = "remove_follow"))?.toResult(1)?.let { send(it) }
    }

    /**
     * Without payment data the reply carries only actionType; otherwise the data object builds the
     * whole payload.
     */
    fun sendActionType(actionType: String, data: PaymentData? = null) {
        currentSender?.copy(
            event = 214,
            data = if (data == null) Sender.Data(actionType = actionType) else data.toSenderData(actionType)
        )?.toResult(1)?.let { send(it) }
    }

    /** The sender counts as watching once the playback has run for WATCHING_DELAY_MS. */
    fun delayToSendPlaybackStatusWatching() {
        // Removing first restarts the countdown instead of stacking posts: calls at t=0 and t=2 s
        // mark watching at t=5 s.
        mainHandler.removeCallbacks(setWatching)
        mainHandler.postDelayed(setWatching, WATCHING_DELAY_MS)
    }

    /**
     * Tells the sender the playback stopped (event 212). Returns whether the sender had been
     * watching, i.e. whether the caller must roll the user back.
     */
    fun sendStopPlaybackStatusWatching(isFromDetail: Boolean = false): Boolean {
        mainHandler.removeCallbacks(setWatching)
        // getAndSet reads and clears in one step, so the watching state is returned exactly once.
        val watching = isWatching.getAndSet(false)
        Logger.debug("$tag -> sendStopPlaybackStatusWatching -> watching: $watching, isFromDetail: $isFromDetail")
        // Event 212 goes out whether or not the sender had reached the watching state.
        currentSender?.copy(event = 212)?.toResult(1)?.let { send(it) }
        return watching
    }

    /**
     * A track matches when its id equals selectId and its type fits: "audio" needs type 1, "sub"
     * needs 3 or 10002, any other type string accepts every track. A null list or no match gives
     * null; the first match wins.
     */
    fun searchNewTrackToSelect(
        list: List<PlayerControlView.Data.Track>?,
        type: String,
        selectId: String
    ): PlayerControlView.Data.Track? = list?.firstOrNull { item ->
        item.id == selectId && when (type) {
            "audio" -> item.type == 1
            "sub" -> item.type == 3 || item.type == 10002
            else -> true
        }
    }

    /**
     * Only the status and playback listeners are dropped; key listeners stay set until replaced.
     */
    override fun onStop(owner: LifecycleOwner) {
        statusEventsListener = null
        playbackEventsListener = null
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.debug("$tag -> onOpen(response: $response)")
    }

    /**
     * Binary frames are logged and otherwise ignored.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Logger.debug("$tag -> onMessage(bytes: ${bytes.hex()})")
    }

    /** Only messages from a sender (departure 1) are handled; each one becomes the current sender. */
    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.debug("$tag -> onMessage(text: $text)")
        // Text that toSender cannot parse is dropped without a reply.
        val sender = text.toSender() ?: return
        if (sender.departure != 1) return
        // An exception from a command is caught here, so a bad message cannot stop the listener.
        try {
            handle(sender)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on event number; an unknown event does nothing except update currentSender at the
     * end.
     */
    private fun handle(sender: Sender) {
        when (sender.event) {
            200 -> {
                currentSender = sender
                senderInfor = Sender.Infor(sender.id, sender.data.value)
                connectionState = 1
                mainHandler.post { statusEventsListener?.onConnected(sender) }
                // The reply result is 1 when cast pairing is enabled and 2 otherwise; either way
                // the box has already marked itself connected.
                sender.toResult(if (sharedPreferences.enableCastPairing()) 1 else 2)?.let { send(it) }
            }

            201 -> {
                // Sends no reply, since the sender has left.
                clearSender()
                mainHandler.post { statusEventsListener?.onDisconnected(sender) }
            }

            203 -> {
                (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { audioManager ->
                    sender.data.value.toIntOrNull()?.let {
                        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // data.value is a percentage of the max volume: "50" with a max of 15
                        // gives 7.5, truncated to 7. A non-numeric value leaves the volume
                        // unchanged, but the reply is still 1.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (it / 100.0f * max).toInt(), 0)
                    }
                }
                sender.toResult(1)?.let { send(it) }
            }

            204 -> {
                (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                    ?.setStreamMute(AudioManager.STREAM_MUSIC, sender.data.value == "1")
                sender.toResult(1)?.let { send(it) }
            }

            205 -> {
                // Box platforms report macAddress; other devices on API 29 (Q) or lower report
                // macEthernet, and newer ones report drmId.
                val deviceId = when {
                    platform is Box -> sharedPreferences.macAddress()
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> sharedPreferences.macEthernet()
                    else -> sharedPreferences.drmId()
                }
                val receiver = Sender.Receiver(
                    id = deviceId,
                    name = Utils.model(),
                    type = "Phiên bản ${platform.name}.${sharedPreferences.configNameOs()}",
                    drmSupport = sharedPreferences.hasSupportDrm(),
                    drmLevel = sharedPreferences.drmSecurityLevel(),
                    screenWidth = sharedPreferences.deviceWidth().toString(),
                    screenHeight = sharedPreferences.deviceHeight().toString()
                )
                sender.toReceiverInforResult(1, receiver)?.let { send(it) }
            }

            206 -> {
                // The key name comes from data.key, falling back to data.value when the key is
                // empty: key "" and value "up" give KEYCODE_DPAD_UP. An unknown name gives -1 and
                // the command is dropped with no reply.
                val keyCode = keyCodeOf(sender.data.key.ifEmpty { sender.data.value })
                if (keyCode != -1) {
                    // The target is chosen when the message arrives, so a dialog listener set then
                    // takes the key.
                    val listener = dialogKeyEventsListener ?: keyEventsListener
                    mainHandler.post {
                        listener?.pressKey(
                            keyCode,
                            KeyEvent(KeyEvent.ACTION_DOWN, keyCode),
                            KeyEvent(KeyEvent.ACTION_UP, keyCode)
                        )
                    }
                }
            }

            207 -> {
                // Handled by local broadcast rather than a listener, so the receiver must be
                // registered for this action; an empty deeplink is ignored, and no reply is sent.
                if (sender.data.deeplink.isNotEmpty()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                        Intent("LocalBroadcastPairingDeeplink").apply {
                            putExtra("deeplink", sender.data.deeplink)
                            putExtra("id", sender.data.id)
                            putExtra("type", sender.data.type)
                        }
                    )
                }
            }

            // isWatching is read when the post runs on the main thread, not when the message
            // arrived.
            208 -> mainHandler.post { playbackEventsListener?.syncsStatusWatching(isWatching.get()) }
            209 -> mainHandler.post { playbackEventsListener?.selectAudioOrSub(sender.data.type, sender.data.selectId) }
            // A non-numeric value gives state 0; the position comes from timeWatched.
            210 -> mainHandler.post { playbackEventsListener?.seek(sender.data.value.toIntOrNull() ?: 0, sender.data.timeWatched) }
            211 -> mainHandler.post { playbackEventsListener?.selectEpisode(sender.data.episodeIndex, sender.data.timeWatched) }
            // Only notifies the listener; unlike 201 it leaves the connection state and sender as
            // they are.
            212 -> mainHandler.post { statusEventsListener?.onDisconnected(sender) }
            // Types other than these three are ignored.
            213 -> mainHandler.post {
                when (sender.data.type) {
                    "hide_credit" -> playbackEventsListener?.hideCredit()
                    "add_follow" -> playbackEventsListener?.addFollow()
                    "remove_follow" -> playbackEventsListener?.removeFollow()
                }
            }
        }
        // For 201, clearSender already nulled the sender and it stays null; any other event, even
        // one before 200, becomes the sender that later replies copy.
        if (sender.event != 201) currentSender = sender
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.debug("$tag -> onClosed(code: $code, reason: $reason)")
        // The identity check skips close events from a socket already replaced by start.
        if (this.webSocket === webSocket) clearSender()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.debug("$tag -> onFailure(t: ${t.message}, response: $response)")
        if (this.webSocket === webSocket) clearSender()
    }

    companion object {
        /**
         * How long playback must run before the sender counts as watching.
         */
        const val WATCHING_DELAY_MS = 3000L

        /** The sender's key names; -1 for a name the box has no key for. */
        @JvmStatic
        fun keyCodeOf(action: String): Int = when (action) {
            "up" -> KeyEvent.KEYCODE_DPAD_UP
            "down" -> KeyEvent.KEYCODE_DPAD_DOWN
            "left" -> KeyEvent.KEYCODE_DPAD_LEFT
            "right" -> KeyEvent.KEYCODE_DPAD_RIGHT
            "enter" -> KeyEvent.KEYCODE_ENTER
            "back" -> KeyEvent.KEYCODE_BACK
            "0" -> KeyEvent.KEYCODE_NUMPAD_0
            "1" -> KeyEvent.KEYCODE_NUMPAD_1
            "2" -> KeyEvent.KEYCODE_NUMPAD_2
            "3" -> KeyEvent.KEYCODE_NUMPAD_3
            "4" -> KeyEvent.KEYCODE_NUMPAD_4
            "5" -> KeyEvent.KEYCODE_NUMPAD_5
            "6" -> KeyEvent.KEYCODE_NUMPAD_6
            "7" -> KeyEvent.KEYCODE_NUMPAD_7
            "8" -> KeyEvent.KEYCODE_NUMPAD_8
            "9" -> KeyEvent.KEYCODE_NUMPAD_9
            "volumeup" -> KeyEvent.KEYCODE_VOLUME_UP
            "volumedown" -> KeyEvent.KEYCODE_VOLUME_DOWN
            "mute" -> KeyEvent.KEYCODE_VOLUME_MUTE
            "pause" -> KeyEvent.KEYCODE_MEDIA_PAUSE
            "play" -> KeyEvent.KEYCODE_MEDIA_PLAY
            "stop" -> KeyEvent.KEYCODE_MEDIA_STOP
            "prev" -> KeyEvent.KEYCODE_MEDIA_PREVIOUS
            "next" -> KeyEvent.KEYCODE_MEDIA_NEXT
            "rewind" -> KeyEvent.KEYCODE_MEDIA_REWIND
            "fastforward" -> KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            "pageup" -> KeyEvent.KEYCODE_PAGE_UP
            "pagedown" -> KeyEvent.KEYCODE_PAGE_DOWN
            else -> -1
        }
    }
}
