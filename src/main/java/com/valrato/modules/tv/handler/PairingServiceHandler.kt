package com.valrato.modules.tv.handler

import pairing.DisconnectTask
import pairing.PairingControllerListener
import pairing.PairingLazyValues
import pairing.PairingRequest
import pairing.PairingStatusListener
import pairing.PairingUiTask
import pairing.RemoteKeyListener
import pairing.SenderEventTask
import pairing.SettingsObserver

import pairingcommand.CommandPayload
import pairingcommand.DeviceInfo
import pairingcommand.PairingCommand
import pairingcommand.PairingCommands
import pairingcommand.PairingSession
import pairingcommand.PayloadProvider
import pairingcommand.PlaybackInfo

import callback.SettingsChangeCallback

import Ee.k_2

import Ke.G_2
import Ke.H_2
import Ke.J_2
import Ke.K_2
import Ke.O_2
import Ke.W_2

import Xe.f_2

import Ye.b_2

import Ze.j_2

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.d_2
import com.google.android.gms.internal.pal.w1_2
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PairingServiceHandler(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    val platform: Platform
) : d_2(), DefaultLifecycleObserver {

    val tag = "PairingServiceHandler"
    var client: H_2? = null
    var loggingInterceptor: b_2? = null
    var webSocket: f_2? = null

    private val controllerKeyCodes: List<Int> by lazy(PairingLazyValues.CONTROLLER_KEY_CODES)
    private val delayHandler: IDelayHandler by lazy(PairingLazyValues.DELAY_HANDLER)
    val mainHandler: Handler by lazy(PairingLazyValues.MAIN_HANDLER)

    // 1: connected, 2: disconnected
    var connectionState = 2

    var currentSender: PairingCommand? = null
    /**
     * Holds the sender from before the latest accepted message. sendStopWatchingStatus uses it to
     * roll back.
     */
    var previousSender: PairingCommand? = null
    var session: PairingSession? = null

    var statusListener: PairingStatusListener? = null
    var controllerListener: PairingControllerListener? = null
    var keyListener: RemoteKeyListener? = null
    var playerKeyListener: RemoteKeyListener? = null

    private val isWatching: AtomicBoolean by lazy(PairingLazyValues.WATCHING_FLAG)
    private val pendingWatching: AtomicBoolean by lazy(PairingLazyValues.PENDING_WATCHING_FLAG)

    var settingsObserver: SettingsObserver? = null

    /**
     * The webSocket is assigned last, so if building the request throws, it keeps its previous
     * value. Exceptions are only logged.
     */
    fun start(request: PairingRequest) {
        Logger.debug("$tag -> start(request: $request)")
        try {
            val builder = J_2()
            builder.h(request.url)
            val httpRequest: K_2 = builder.b()
            val httpClient = getClient()
            client = httpClient
            webSocket = httpClient?.c(httpRequest, this)
        } catch (e: Exception) {
            Logger.debug("$tag -> start(request: $request) -> error: ${e.message}")
        }
    }

    /**
     * The status reply must go out before the socket is closed and nulled, because send does
     * nothing once webSocket is null. keyListener is kept across a stop, unlike the other three
     * listeners.
     */
    fun stop(sendToSender: Boolean) {
        Logger.debug("$tag -> stop($sendToSender)")
        try {
            if (sendToSender) {
                currentSender?.let {
                    // The sender's fields are reused, with only the command id replaced by 201.
                    PairingCommands.buildStatus(it.copy(commandId = 201), 1)?.run {
                        send(this)
                    }
                }
            }

            webSocket?.c(4000, "Disconnect Success")
            webSocket = null
            session = null
            previousSender = null
            currentSender = null
            connectionState = 2

            statusListener = null
            controllerListener = null
            playerKeyListener = null
        } catch (e: Exception) {
            Logger.debug("$tag -> stop() -> error: ${e.message}")
        }
    }

    fun releaseObservers() {
        try {
            statusListener = null
            controllerListener = null
            playerKeyListener = null
            // The observer is unregistered before the reference is dropped, since it cannot be
            // unregistered once nothing holds it.
            settingsObserver?.let { context.contentResolver.unregisterContentObserver(it) }
            settingsObserver?.changeCallback = null
            settingsObserver = null
            // This stops any pending timeout set by resetDelayTimer. Socket and sender state are
            // left alone.
            delayHandler.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}

    /**
     * The observer is registered only while a controllerListener exists. Descendants are included,
     * so a change to any system setting notifies it. onStop unregisters it through
     * releaseObservers.
     */
    override fun onResume(owner: LifecycleOwner) {
        try {
            if (controllerListener != null) {
                val observer = SettingsObserver(context, Handler(Looper.getMainLooper()))
                observer.changeCallback = SettingsChangeCallback(this, 19)
                context.contentResolver.registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    observer
                )
                settingsObserver = observer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {
        releaseObservers()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun O0(webSocket: f_2, response: O_2) {
        Logger.debug("$tag -> onOpen(response: $response) -> ${Thread.currentThread()}")
    }

    override fun M0(webSocket: f_2, bytes: j_2) {
        Logger.debug("$tag -> onMessage(bytes: ${bytes.e()})")
    }

    @Suppress(
        "DuplicatedCode",
        "SpellCheckingInspection",
        "CascadeIf"
    )
    /**
     * Empty text, a failed or null parse and any message type other than 1 return before any state
     * changes. Once a message passes, previousSender takes the old currentSender, and
     * currentSender changes only after handling.
     */
    override fun N0(webSocket: f_2, text: String) {
        Logger.debug("$tag -> onMessage(text: $text), ${Thread.currentThread()}")
        if (text.isEmpty()) return

        // Only messages of type 1 are handled
        val contentData = try {
            val parsed = PairingCommands.parse(text) ?: return
            if (parsed.messageType != 1) return
            Logger.debug("$tag -> onValidMessage(text: $text), ${Thread.currentThread()}")
            previousSender = currentSender
            parsed
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val commandID = contentData.commandId
        val customPayload = contentData.payload
        try {
            when (commandID) {
                200 -> {
                    session = PairingSession(contentData.userId, customPayload.value)

                    // The state is set before the event is posted, so isConnected() is already
                    // true when the task runs. The reply status is 1 when cast pairing is enabled
                    // and 2 otherwise.
                    connectionState = 1
                    mainHandler.post(SenderEventTask(this, contentData, 0))

                    PairingCommands.buildStatus(
                        contentData,
                        when {
                            sharedPreferences.enableCastPairing() -> 1
                            else -> 2
                        }
                    )?.let { send(it) }
                }

                201 -> { // Sender send event disconnect
                    disconnect(contentData, showMessageDisconnect = true, sendToSenderBeforeStop = false)
                }

                203 -> {
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    audioManager?.let {
                        val volume = k_2.m0(customPayload.value)
                        volume?.let {
                            // The payload is read as a percentage of the music stream maximum and
                            // truncated. For example, 50 with a maximum of 15 gives 0.5 × 15 =
                            // 7.5, set as 7. If m0 gives null, the volume stays unchanged but
                            // status 1 is still sent.
                            val ratio = it.toFloat() / 100.0f
                            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                (ratio * max).toInt(),
                                0
                            )
                        }
                    }
                    PairingCommands.buildStatus(contentData, 1)?.let { send(it) }
                }

                204 -> {
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    audioManager?.let {
                        // Only the exact value "1" mutes. Any other value unmutes.
                        val isMute = customPayload.value == "1"
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute)
                    }
                    PairingCommands.buildStatus(contentData, 1)?.let { send(it) }
                }

                205 -> { // Get devices information
                    // Box uses macAddress. Other platforms use macEthernet up to API 29 and drmId
                    // after that.
                    val deviceId = when (platform) {
                        is Box -> sharedPreferences.macAddress()

                        else -> {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) sharedPreferences.macEthernet()
                            else sharedPreferences.drmId()
                        }
                    }

                    val model = Utils.model()
                    val deviceType = "Phiên bản ${platform.name}.${sharedPreferences.configNameOs()}"
                    val hasSupportDrm = sharedPreferences.hasSupportDrm()
                    val drmSecurityLevel = sharedPreferences.drmSecurityLevel()
                    val deviceWidth = sharedPreferences.deviceWidth()
                    val deviceHeight = sharedPreferences.deviceHeight()

                    val response = DeviceInfo(
                        deviceId,
                        model,
                        deviceType,
                        hasSupportDrm,
                        drmSecurityLevel,
                        deviceWidth,
                        deviceHeight
                    )
                    PairingCommands.buildDeviceInfo(contentData, response)?.let {
                        send(it)
                    }
                }

                206 -> {
                    val action = customPayload.action
                    // This return leaves N0 entirely, so an empty action also skips the
                    // currentSender update below.
                    if (action.isEmpty()) return
                    val keyCode = when (action) {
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
                    // Unknown actions map to -1, so no key is dispatched, yet currentSender is
                    // still updated.
                    if (keyCode != -1) {
                        keyListener?.onKey(
                            keyCode,
                            KeyEvent(KeyEvent.ACTION_DOWN, keyCode),
                            KeyEvent(KeyEvent.ACTION_UP, keyCode)
                        )
                        playerKeyListener?.onKey(
                            keyCode,
                            KeyEvent(KeyEvent.ACTION_DOWN, keyCode),
                            KeyEvent(KeyEvent.ACTION_UP, keyCode)
                        )

                        // The timer is reset only for keys in controllerKeyCodes while a
                        // controller listener is set. A play key also posts UI task 0 before the
                        // reset.
                        if (controllerListener != null && controllerKeyCodes.contains(keyCode)) {
                            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                                mainHandler.post(PairingUiTask(this, 0))
                            }
                            resetDelayTimer()
                        }
                    }
                }

                207 -> {
                    val link = customPayload.deeplink
                    // An empty deeplink sends nothing, and this command sends no status reply
                    // either way.
                    if (link.isNotEmpty()) {
                        val localBroadcastManager = n0.b_2.a(context)
                        // Receivers match on this action string and the extras "deeplink", "id"
                        // and "type".
                        val receivedIntent = Intent("LocalBroadcastPairingDeeplink").apply {
                            putExtra("deeplink", link)
                            putExtra("id", customPayload.id)
                            putExtra("type", customPayload.type)
                        }
                        localBroadcastManager.c(receivedIntent)
                    }
                }

                208 -> {
                    // Commands 208 to 213 only post work to mainHandler and send no reply here.
                    mainHandler.post(PairingUiTask(this, 1))
                }
                209 -> {
                    mainHandler.post(SenderEventTask(this, contentData, 1))
                }
                210 -> {
                    mainHandler.post(SenderEventTask(this, contentData, 2))
                }
                211 -> {
                    mainHandler.post(SenderEventTask(this, contentData, 3))
                }
                212 -> {
                    mainHandler.post(SenderEventTask(this, contentData, 4))
                }
                213 -> {
                    mainHandler.post(SenderEventTask(this, contentData))
                }

                else -> {
                }
            }

            // This runs only when the handler finished without an exception or early return. If
            // handling throws, previousSender and currentSender both point at the old sender.
            currentSender = contentData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This clears the same state as stop, except the webSocket field, which stays set until stop
     * or start replaces it.
     */
    override fun H0(webSocket: f_2, code: Int, reason: String) {
        Logger.debug("$tag -> onClosed(code: $code, reason: $reason)")
        session = null
        previousSender = null
        currentSender = null
        connectionState = 2

        statusListener = null
        controllerListener = null
        playerKeyListener = null
    }

    /**
     * Only logs. connectionState is left as it was, so isConnected() may still report 1.
     */
    override fun J0(webSocket: W_2, t: Throwable, response: O_2?) {
        Logger.debug("$tag -> onFailure(t: ${t.message}, response: $response, ${Thread.currentThread()})")
    }

    // --------------- Customize Message ---------------
    fun getClient(): H_2? {
        // The client is built once and reused. Later start calls share it, including its 30 second
        // ping interval and single interceptor.
        if (client == null) {
            val builder = G_2()
            // ping interval
            builder.B = Le.c_2.b("interval", 30L, TimeUnit.SECONDS)
            if (loggingInterceptor == null) {
                loggingInterceptor = b_2().apply { b = 2 }
            }
            builder.a(loggingInterceptor!!)
            client = H_2(builder)
        }
        return client
    }

    fun resetDelayTimer() {
        val handler = delayHandler
        // Cancelling first leaves only one pending timeout at a time.
        handler.cancel()
        handler.onTimeout = w1_2(this, 3)
        handler.start(0L)
    }

    /**
     * Teardown runs in the posted DisconnectTask, so state is still intact when this returns.
     */
    fun disconnect(safeSender: PairingCommand?, showMessageDisconnect: Boolean, sendToSenderBeforeStop: Boolean) {
        Logger.debug("$tag -> disconnect(safeSender: $safeSender), showMessageDisconnect: $showMessageDisconnect")
        try {
            mainHandler.post(DisconnectTask(this, showMessageDisconnect, safeSender, sendToSenderBeforeStop))
        } catch (e: Exception) {
            Logger.debug("$tag -> disconnect -> $e")
        }
    }

    /**
     * Does nothing unless connectionState is 1. When it runs, the sender is told before stopping.
     */
    fun forceDisconnect(showMessageDisconnect: Boolean) {
        Logger.debug("$tag -> forceDisconnect(showMessageDisconnect: $showMessageDisconnect), isConnected: ${isConnected()}, sendToSenderBeforeStop: true")
        if (isConnected()) {
            disconnect(currentSender, showMessageDisconnect, true)
        }
    }

    fun isConnected() = connectionState == 1
    fun isSmartSpeakerSender() = currentSender?.deviceType == "smart_speaker_fpt"

    /**
     * Messages are dropped silently while webSocket is null, before start or after stop.
     */
    fun send(text: String) {
        Logger.debug("$tag -> send(text: $text)")
        webSocket?.k(text)
    }

    fun sendPlayback(type: Int, playback: PlaybackInfo) {
        Logger.debug("$tag -> send(playback: $playback)")
        // currentSender may be null here and is passed through as is.
        val data = PairingCommands.buildPlayback(playback, type, currentSender)
        data?.let {
            webSocket?.k(it)
        }
    }

    fun sendStatusCode(status: Int) {
        // Does nothing without a current sender. The reply reuses the sender's fields with command
        // id 207.
        currentSender?.let {
            val payload = PairingCommands.buildStatus(it.copy(commandId = 207), status)
            payload?.run {
                send(this)
            }
        }
    }

    fun sendWithPayload(value: String, provider: PayloadProvider) {
        // Does nothing without a current sender. The provider's payload replaces the sender's
        // payload under command id 214.
        currentSender?.let {
            PairingCommands.buildStatus(
                it.copy(commandId = 214, payload = provider.toPayload(value)),
                1
            )?.run {
                send(this)
            }
        }
    }

    fun addFollow() {
        // Uses command 213 with type "add_follow", and only when a sender exists.
        currentSender?.let {
            PairingCommands.buildStatus(
                it.copy(commandId = 213, payload = CommandPayload(type = "add_follow")),
                1
            )?.run {
                send(this)
            }
        }
    }

    fun removeFollow() {
        // Uses command 213 with type "remove_follow", and only when a sender exists.
        currentSender?.let {
            PairingCommands.buildStatus(
                it.copy(commandId = 213, payload = CommandPayload(type = "remove_follow")),
                1
            )?.run {
                send(this)
            }
        }
    }
    // --------------- Customize Message ---------------

    fun sendStopWatchingStatus(forceRollbackUser: Boolean = false, sendToSender: Boolean = true): Boolean {
        // If the watching flag was set, it is cleared even when sendToSender is false. Without
        // forceRollbackUser, nothing is sent and false is returned when previousSender has no user
        // id or shares currentSender's user id. Otherwise command 212 goes to previousSender. When
        // not watching, 212 goes to currentSender instead. Every other path returns true.
        val watching = isWatching.get()
        Logger.debug("$tag -> sendStopPlaybackStatusWatching -> $watching, forceRollbackUser: $forceRollbackUser, previousSender: $previousSender, currentSender: $currentSender")
        if (isWatching.get()) {
            isWatching.set(false)
            if (!forceRollbackUser &&
                (previousSender?.userId.isNullOrEmpty() || previousSender?.userId == currentSender?.userId)
            ) return false
            if (sendToSender) {
                previousSender?.let {
                    val data = PairingCommands.buildStatus(it.copy(commandId = 212), 1)
                    data?.run {
                        send(this)
                    }
                }
            }
            return true
        } else {
            if (sendToSender) {
                currentSender?.let {
                    val data = PairingCommands.buildStatus(it.copy(commandId = 212), 1)
                    data?.run {
                        send(this)
                    }
                }
            }
            return true
        }
    }

    companion object {
        /**
         * Rewrites the caller's list in place with copies. For "audio", items of type 1 get
         * isSelected set to whether their id matches. For "sub", the same applies to types 3 and
         * 10002. Other items keep their flags. For example, "audio" with "a2" over a1 (type 1,
         * selected) and a2 (type 1) gives a1 unselected and a2 selected, and returns a2. A null
         * list returns null.
         */
        @JvmStatic
        fun selectTrack(type: String, selectId: String, list: ArrayList<PlayerControlView.Data.Track>?): PlayerControlView.Data.Track? {
            val temp = when (type) {
                "audio" -> list?.map { item: PlayerControlView.Data.Track ->
                    if (item.type == 1) {
                        item.copy(isSelected = item.id == selectId)
                    } else {
                        item.copy()
                    }
                }
                "sub" -> list?.map { item: PlayerControlView.Data.Track ->
                    if (item.type == 3 || item.type == 10002) {
                        item.copy(isSelected = item.id == selectId)
                    } else {
                        item.copy()
                    }
                }
                else -> list?.map { item: PlayerControlView.Data.Track ->
                    item.copy()
                }
            }
            // Clearing happens only when the mapped copy is non-empty, and the list object itself
            // is kept, so callers holding it see the new items.
            if (!temp.isNullOrEmpty()) {
                list?.clear()
                if (list != null) {
                    list.addAll(temp)
                }
            }
            // The match is by id across all track types, not just the rewritten ones, and gives
            // null when nothing matches.
            return list?.firstOrNull { item: PlayerControlView.Data.Track ->
                item.id == selectId
            }
        }
    }
}
