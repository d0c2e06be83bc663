/*
 * Connects a Cast receiver message namespace to the app's pairing status and playback listeners,
 * and sends event-coded replies back to the sender. Incoming messages are parsed with toSender,
 * kept only when departure is 1, and routed by event code: 200 gets an immediate ack, while 208,
 * 212 and 213 are posted to the main looper before reaching the listeners. Outgoing messages copy
 * the stored sender with a new event code and data, turn it into a string with toResult and pass
 * it to castConnectSendMessage. onStart registers a local broadcast receiver for disconnects, and
 * onStop calls stopService, which removes the Cast listener, drops both listeners and unregisters
 * that receiver. The one-shot preventStopFlag lets a caller suppress the next 212 stop message
 * once.
 */
package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.cast.tv.CastReceiverContext
import com.valrato.modules.tv.castConnectSendMessage
import com.valrato.modules.tv.model.pairing.PaymentData
import com.valrato.modules.tv.model.pairing.Playback
import com.valrato.modules.tv.model.pairing.Sender
import com.valrato.modules.tv.model.pairing.toResult
import com.valrato.modules.tv.model.pairing.toSender
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Setup and teardown run through the DefaultLifecycleObserver callbacks onStart and onStop, so
 * they happen only once an instance is added as an observer to a lifecycle.
 */
class ChromeCastServiceHandler constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform
) : DefaultLifecycleObserver {

    val tag: String = "ChromeCastServiceHandler"

    /**
     * Template for every outgoing message: it starts with event 0, departure 1 and an empty id, so
     * replies carry an empty id until updateSenderId supplies one.
     */
    private var sender: Sender? = createSender()

    /**
     * Listener calls for events 208, 212 and 213 are posted here so they run on the main looper,
     * whichever thread delivered the Cast message.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var onStatusEventListener: PairingServiceHandler.OnEventsListener.Status? = null

    var onPlaybackEventsListener: PairingServiceHandler.OnEventsListener.Playback? = null

    private fun sendMessage(text: String) {
        Logger.debug("$tag --> send -> text: $text")
        castConnectSendMessage(text)
    }

    /**
     * One-shot switch: enablePreventSendStopPlayback sets it, and the next preventSendStopPlayback
     * call reads it and clears it.
     */
    private val preventStopFlag by lazy { AtomicBoolean(false) }

    /**
     * Handles only the disconnect action and reports it with a null sender, because the broadcast
     * carries no sender data.
     */
    inner class ChromeCastConnectBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "LocalBroadcastChromeCastDisconnect" -> {
                    onStatusEventListener?.onDisconnected(null)
                }
            }
        }
    }

    private fun createConnectReceiver() = ChromeCastConnectBroadcastReceiver()

    /**
     * Lazy, so onStart and stopService work with the same receiver instance; unregistering a
     * different instance would leave the registered one in place.
     */
    val connectReceiver by lazy { createConnectReceiver() }

    val intentFilter by lazy {
        createIntentFilter()
    }

    private fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("LocalBroadcastChromeCastDisconnect")
        }
    }

    fun createSender(senderId: String = ""): Sender {
        return Sender(event = 0, departure = 1, id = senderId, type = "")
    }

    fun disablePreventSendStopPlayback() {
        preventStopFlag.set(false)
    }

    fun enablePreventSendStopPlayback() {
        preventStopFlag.set(true)
    }

    fun notifyDisconnected(sender: Sender?) {
        onStatusEventListener?.onDisconnected(sender)
    }

    fun notifyHideCredit() {
        onPlaybackEventsListener?.hideCredit()
    }

    fun notifyAddFollow() {
        onPlaybackEventsListener?.addFollow()
    }

    fun notifyRemoveFollow() {
        onPlaybackEventsListener?.removeFollow()
    }

    private fun clearPlaybackListener() {
        onPlaybackEventsListener = null
    }

    fun notifySyncStatusWatching() {
        onPlaybackEventsListener?.syncsStatusWatching(false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        try {
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(connectReceiver, intentFilter)
        } catch (ignore: Exception) {}
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopService()
    }

    /**
     * If the flag is set, it is cleared and true is returned with nothing sent; otherwise a 212 is
     * sent when sendStopMessage is true and false is returned. Example: enable, then call, and the
     * result is true with no message; call again, and the result is false and a 212 goes out.
     */
    fun preventSendStopPlayback(sendStopMessage: Boolean = true): Boolean {
        Logger.debug("$tag -> preventSendStopPlayback -> ${preventStopFlag.get()}, sendStopMessage: $sendStopMessage")
        return if (preventStopFlag.get()) {
            preventStopFlag.set(false)
            true
        } else {
            if (sendStopMessage) {
                this.send212()
            }
            false
        }
    }

    /**
     * Any exception from getInstance or from registering is swallowed, so a failed registration
     * leaves no trace beyond the missing messages.
     */
    fun registerChromeCastMessageReceive() {
        try {
            Logger.debug("$tag --> registerChromeCastMessageReceive")
            CastReceiverContext.getInstance().setMessageReceivedListener("urn:x-cast:com.example.cast.renretia") { namespace: String, senderId: String?, message: String ->
                onCastMessageReceived(namespace, senderId, message)
            }
        } catch (ignore: Exception) {}
    }

    fun onCastMessageReceived(namespace: String, senderId: String?, message: String) {
        Logger.debug("$tag --> MessageReceivedListener -> namespace: $namespace, senderId: $senderId, message: $message")

        // Messages on any other namespace, empty messages, and messages that toSender turns into
        // null are dropped without a reply.
        if ("urn:x-cast:com.example.cast.renretia" == namespace && message.isNotEmpty()) {
            val safeSender = message.toSender()

            Logger.debug("$tag --> MessageReceivedListener -> namespace: $namespace, senderId: $senderId, currentSender: $safeSender")

            safeSender?.also { sender ->
                Logger.debug("$tag --> MessageReceivedListener -> namespace: $namespace, senderId: $senderId, safeSender: $sender")
                // Only departure 1 is handled. Event 200 is answered at once on the delivering
                // thread, and any event code not listed here is ignored.
                if (sender.departure == 1) {
                    when (sender.event) {
                        200 -> {
                            // Reply to the connect event: 1 when cast pairing is enabled, otherwise 2
                            sendAck(if (sharedPreferences.enableCastPairing()) 1 else 2)
                        }
                        208 -> {
                            mainHandler.post {
                                notifySyncStatusWatching()
                            }
                        }
                        212 -> {
                            mainHandler.post {
                                notifyDisconnected(sender)
                            }
                        }
                        213 -> {
                            // An event 213 with any other data type is dropped.
                            when (sender.data.type) {
                                "hide_credit" -> {
                                    mainHandler.post {
                                        notifyHideCredit()
                                    }
                                }
                                "add_follow" -> {
                                    mainHandler.post {
                                        notifyAddFollow()
                                    }
                                }
                                "remove_follow" -> {
                                    mainHandler.post {
                                        notifyRemoveFollow()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other send methods, this one builds its string from the Playback itself through
     * toResult, with the event and current sender. Nothing is sent if toResult returns null.
     */
    fun send(event: Int, playback: Playback) {
        playback.toResult(event, sender)?.also {
            sendMessage(it)
        }
    }

    /**
     * The id and event 200 go only into a copy, so the stored sender keeps its own id.
     */
    fun send200(senderId: String, code: Int) {
        Logger.debug("$tag --> send200 -> sender: $sender")
        sender?.copy(
            event = 200,
            id = senderId
        )?.also { sender ->
            sender.toResult(code)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun send207(code: Int) {
        Logger.debug("$tag --> send207 -> sender: $sender")
        sender?.copy(event = 207)?.also { result ->
            result.toResult(code)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun send212() {
        sender?.copy(event = 212)?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    /**
     * Event 214. Without payment data, only actionType is carried; with it, the payment data is
     * converted and given the actionType.
     */
    fun sendActionType(actionType: String, data: PaymentData? = null) {
        Logger.debug("$tag --> sendActionType -> actionType: $actionType, paymentData: $data")
        sender?.copy(
            event = 214,
            data = if (data == null) Sender.Data(actionType = actionType) else data.toSenderData(actionType)
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun sendAddFollow() {
        Logger.debug("$tag --> sendAddFollow")
        sender?.copy(
            event = 213,
            data = Sender.Data(
                type = "add_follow"
            )
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    /**
     * Sends plain text straight through sendMessage, skipping the sender and toResult. The
     * overload below adds "/" and the given id.
     */
    fun sendDisconnect() {
        Logger.debug("$tag --> sendDisconnect -> sender: $sender")
        sendMessage("disconnected")
    }

    /**
     * With no stored sender, the ack goes out with an empty id.
     */
    fun sendAck(code: Int) {
        send200(sender?.id ?: "", code)
    }

    fun sendDisconnect(senderId: String) {
        Logger.debug("$tag --> sendDisconnect -> sender: $sender")
        sendMessage("disconnected/$senderId")
    }

    fun sendEndTimeEvent() {
        Logger.debug("$tag --> sendEndTimeEvent")
        sender?.copy(
            event = 213,
            data = Sender.Data(
                type = "end_event"
            )
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun sendHideCredit() {
        Logger.debug("$tag --> sendHideCredit")
        sender?.copy(
            event = 213,
            data = Sender.Data(
                type = "hide_credit"
            )
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    /**
     * Differs from send: the playback is wrapped in Sender.Data on a copy of the stored sender,
     * and the result code is always 1.
     */
    fun sendPlayback(event: Int, playback: Playback) {
        Logger.debug("$tag -> send(playback: $playback)")
        sender?.copy(
            event = event,
            data = Sender.Data(
                playback = playback
            )
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun sendRemoveFollow() {
        Logger.debug("$tag --> sendRemoveFollow")
        sender?.copy(
            event = 213,
            data = Sender.Data(
                type = "remove_follow"
            )
        )?.also { result ->
            result.toResult(1)?.also { str ->
                sendMessage(str)
            }
        }
    }

    fun senderId() = sender?.id ?: ""

    /**
     * The Cast listener is removed first, so no new message can reach the listeners while they are
     * being cleared. Because everything is in one try block, an exception in an earlier step skips
     * the later ones, and it is only printed.
     */
    fun stopService() {
        try {
            Logger.debug("$tag --> onStop")
            this.unregisterChromeCastMessageReceive()
            this.clearPlaybackListener()
            onStatusEventListener = null
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(connectReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterChromeCastMessageReceive() {
        try {
            Logger.debug("$tag --> unregisterChromeCastMessageReceive")
            CastReceiverContext.getInstance().removeMessageReceivedListener("urn:x-cast:com.example.cast.renretia")
        } catch (ignore: Exception) {}
    }

    fun updateSenderId(senderId: String) {
        // Replaces only the id and keeps the stored event, departure and data; a new sender is
        // created only when none is stored.
        sender = sender?.copy(id = senderId) ?: createSender(senderId)
    }
}
