/*
 * Connects to a Socket.IO chat server, logs in with userToken, joins roomId and passes server
 * events to the LiveChatComponent that is set at the moment each event arrives. The caller sets
 * liveChatComponent, roomId and userToken, then calls initLiveChat. That call drops any previous
 * socket, opens a new one, emits login and join, and attaches one listener per event. stopLiveChat
 * sends logout and leave when connected, then disconnects. Each listener field passes the raw
 * event arguments to a top-level function, which reads them as text, parses them where needed,
 * logs them and calls the matching callback.
 */
package com.valrato.modules.tv.features.chat.service

import com.valrato.modules.tv.features.chat.model.EmoteLiveChat
import com.valrato.modules.tv.features.chat.model.MessageLiveChat
import com.valrato.modules.tv.features.chat.model.RoomLiveChat
import com.valrato.modules.tv.handler.ParseDataHandler
import com.valrato.modules.util.fplay.log.Logger
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

class LiveChatHandler {
    private var socket: Socket? = null
    /**
     * Read at event time, not at bind time, so it can be swapped or cleared while connected; when
     * null, events are only logged.
     */
    var liveChatComponent: LiveChatComponent? = null
    /**
     * Read only when login and join are emitted inside initLiveChat, so a change takes effect on
     * the next initLiveChat.
     */
    var roomId: String = ""
    var userToken: String = ""
    /**
     * Resolved once on first use, so changing the valrato.chat.host property afterwards does not
     * move this instance to another host.
     */
    private val serverUrlLazy: Lazy<String> = lazy(::buildServerUrl)

    /**
     * toBoolean is true only for the text "true" in any letter case, so a reply of "TRUE" logs
     * true and "1" or a null argument logs false.
     */
    private var loginListener: Emitter.Listener = Emitter.Listener { args ->
        val isLogin = args?.get(0)?.toString()?.toBoolean() ?: false
        Logger.debug(String.format("%s : %s -> %s", "LiveChat", "login", isLogin))
    }

    private var logoutListener: Emitter.Listener = Emitter.Listener { args ->
        val isLogout = args?.get(0)?.toString()?.toBoolean() ?: false
        Logger.debug(String.format("%s : %s -> %s", "LiveChat", "logout", isLogout))
    }
    private var leaveListener: Emitter.Listener = Emitter.Listener { args ->
        val isLeave = args?.get(0)?.toString()?.toBoolean() ?: false
        Logger.debug(String.format("%s : %s -> %s", "LiveChat", "leave", isLeave))
    }

    /**
     * These lambdas capture this handler, so the top-level functions below can read its current
     * liveChatComponent when an event fires.
     */
    private var roomListener: Emitter.Listener = Emitter.Listener { args -> handleJoin(this, args) }
    private var chatListener: Emitter.Listener = Emitter.Listener { args -> handleChat(this, args) }
    private var chatDeletedListener: Emitter.Listener = Emitter.Listener { args ->
        handleChatDeleted(
            this,
            args
        )
    }
    private var chatPinListener: Emitter.Listener = Emitter.Listener { args ->
        handleChatPin(
            this,
            args
        )
    }
    private var actionListener: Emitter.Listener = Emitter.Listener { args -> handleAction(this, args) }

    private var roomAcceptedListener: Emitter.Listener = Emitter.Listener { args ->
        handleRoomAccepted(this, args)
    }
    private var roomKickedListener: Emitter.Listener = Emitter.Listener { args ->
        handleRoomKicked(this, args)
    }
    private var roomRejectedListener: Emitter.Listener = Emitter.Listener { args ->
        handleRoomRejected(this, args)
    }
    private var connectListener: Emitter.Listener = Emitter.Listener { args -> logConnect(args) }
    private var disconnectListener: Emitter.Listener = Emitter.Listener { args -> logDisconnect(args) }
    private var connectErrorListener: Emitter.Listener = Emitter.Listener { args -> logError(args) }

    private var ccuListener: Emitter.Listener =
        Emitter.Listener { args -> handleCcu(this, args) }

    private fun initSocket() {
        try {
            // The socket is created and connect is called here, and login, join and the bindings
            // run right after it in initLiveChat, before the connection is confirmed.
            val options = IO.Options()
            options.path = "/chat-rcon"
            // Starts with HTTP long-polling and then upgrades to websocket.
            options.transports = arrayOf("polling", "websocket")
            // forceNew makes IO.socket build its own connection manager even though multiplex is
            // set, so a socket from an earlier initLiveChat is not shared.
            options.forceNew = true
            options.reconnection = true
            options.multiplex = true
            // Retries are effectively unlimited, so after a drop the client keeps reconnecting
            // until disconnect is called.
            options.reconnectionAttempts = Int.MAX_VALUE

            socket = IO.socket(getServerUrl(), options)
            socket?.connect()
        } catch (e: Exception) {
            Logger.debug("Init socket error -> $e")
        }
    }

    // The chat server is an outside host; the setting valrato.chat.host (a system property) points
    // it elsewhere, e.g. at this machine.
    private fun buildServerUrl(): String = System.getProperty("valrato.chat.host") ?: "https://chat-server.example"

    private fun getServerUrl(): String = serverUrlLazy.value

    /**
     * The join request is emitted on every call, but the room reply listener is attached only if
     * the event has none yet, so repeated calls do not stack handlers.
     */
    private fun joinRoom() {
        socket?.run {
            emit("join", roomId)
            if (!hasListeners("room")) {
                on("room", roomListener)
            }
        }
    }

    private fun login() {
        socket?.run {
            emit("login", userToken)
            if (!hasListeners("login")) {
                on("login", loginListener)
            }
        }
    }

    private fun logout() {
        socket?.run {
            emit("logout")
            if (!hasListeners("logout")) {
                on("logout", logoutListener)
            }
        }
    }

    private fun leaveRoom() {
        socket?.run {
            emit("leave")
            if (!hasListeners("leave")) {
                on("leave", leaveListener)
            }
        }
    }

    /**
     * Public teardown; the server is told about logout and leave only while the socket reports
     * connected.
     */
    fun stopLiveChat() {
        leaveAndDisconnect()
    }

    /**
     * The order matters: the old socket must be released before initSocket replaces the field, and
     * login and joinRoom must follow initSocket because every step acts on whatever socket holds.
     * If socket is null, every later step does nothing.
     */
    fun initLiveChat() {
        disconnectSocket()
        initSocket()
        login()
        joinRoom()
        bindAction()
        bindRoomAccepted()
        bindRoomKicked()
        bindRoomRejected()
        bindChat()
        bindChatDeleted()
        bindChatPin()
        bindCcu()
        bindConnect()
        bindDisconnect()
        bindConnectError()
    }

    /**
     * Every bind method follows the same guard: it attaches its listener only when the event has
     * no listener, so each event gets at most one handler from this class.
     */
    private fun bindAction() {
        socket?.run {
            if (!hasListeners("action")) {
                this.on("action", actionListener)
            }
        }
    }

    private fun bindRoomRejected() {
        socket?.run {
            if (!hasListeners("room/rejected")) {
                this.on("room/rejected", roomRejectedListener)
            }
        }
    }

    private fun bindRoomKicked() {
        socket?.run {
            if (!hasListeners("room/kicked")) {
                this.on("room/kicked", roomKickedListener)
            }
        }
    }

    private fun bindRoomAccepted() {
        socket?.run {
            if (!hasListeners("room/accepted")) {
                this.on("room/accepted", roomAcceptedListener)
            }
        }
    }

    private fun bindChat() {
        socket?.run {
            if (!hasListeners("chat")) {
                this.on("chat", chatListener)
            }
        }
    }

    private fun bindChatDeleted() {
        socket?.run {
            if (!hasListeners("chat/deleted")) {
                this.on("chat/deleted", chatDeletedListener)
            }
        }
    }

    private fun bindChatPin() {
        socket?.run {
            if (!hasListeners("chat/pin")) {
                this.on("chat/pin", chatPinListener)
            }
        }
    }

    /**
     * The connect, disconnect and connect_error listeners only write log lines and never reach
     * liveChatComponent.
     */
    private fun bindConnect() {
        socket?.run {
            if (!hasListeners("connect")) {
                this.on("connect", connectListener)
            }
        }
    }

    private fun bindDisconnect() {
        socket?.run {
            if (!hasListeners("disconnect")) {
                this.on("disconnect", disconnectListener)
            }
        }
    }

    private fun bindConnectError() {
        socket?.run {
            if (!hasListeners("connect_error")) {
                this.on("connect_error", connectErrorListener)
            }
        }
    }

    private fun bindCcu() {
        socket?.run {
            if (!hasListeners("ccu")) {
                this.on("ccu", ccuListener)
            }
        }
    }

    /**
     * Logout and leave are emitted before the listeners are removed. disconnect runs even when the
     * socket is not connected, which also stops the automatic reconnection set up in initSocket.
     */
    private fun leaveAndDisconnect() {
        socket?.run {
            if (this.connected()) {
                logout()
                leaveRoom()
                removeListeners()
            }
            this.disconnect()
        }
    }

    /**
     * Used before a new socket is built. Unlike leaveAndDisconnect, it closes the old socket
     * without emitting logout or leave to the server.
     */
    private fun disconnectSocket() {
        socket?.run {
            if (this.connected()) {
                removeListeners()
            }
            this.disconnect()
        }
    }


    /**
     * Removes listeners by instance, so only the handlers this class attached are detached and any
     * others on the same socket stay.
     */
    private fun removeListeners() {
        socket?.run {
            off("join", roomListener)
            off("leave", leaveListener)
            off("login", loginListener)
            off("logout", logoutListener)
            off("leave", leaveListener)
            off("chat", chatListener)
            off("chat/deleted", chatDeletedListener)
            off("chat/pin", chatPinListener)
            off("room/accepted", roomAcceptedListener)
            off("room/rejected", roomRejectedListener)
            off("room/kicked", roomKickedListener)
            off("ccu", ccuListener)
            off("connect", connectListener)
            off("disconnect", disconnectListener)
            off("connect_error", connectErrorListener)
        }
    }
}

/**
 * Uses an empty room id when the first argument is null. The callback runs before the log line,
 * while handleJoin and handleChat log first.
 */
private fun handleRoomKicked(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val roomId = args?.get(0)?.toString() ?: ""
    liveChatHandler.liveChatComponent?.apply {
        onKicked(roomId)
    }
    Logger.debug("LiveChat : room/kicked : -> $roomId")
}

private fun handleRoomRejected(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val roomId = args?.get(0)?.toString() ?: ""
    liveChatHandler.liveChatComponent?.apply {
        onRejected(roomId)
    }
    Logger.debug("LiveChat : room/rejected : -> $roomId")
}

/**
 * Unlike its siblings, this takes a non-null array and indexes it directly.
 */
private fun handleRoomAccepted(liveChatHandler: LiveChatHandler, args: Array<out Any?>) {
    val roomId = args[0]?.toString() ?: ""
    liveChatHandler.liveChatComponent?.apply {
        onAccepted(roomId)
    }
    Logger.debug(String.format("%s : %s -> %s", "LiveChat", "room/accepted", roomId))
}

/**
 * The first argument is converted to text and parsed into RoomLiveChat, and the result is
 * forwarded as returned; onJoin accepts null.
 */
private fun handleJoin(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val roomInfo = args?.get(0)?.toString() ?: ""
    val roomLiveChat = ParseDataHandler.parseDataToClassType(RoomLiveChat::class.java, roomInfo)
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "join", roomLiveChat))
    liveChatHandler.liveChatComponent?.apply {
        onJoin(roomLiveChat)
    }
}

private fun handleChat(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val messageInfo = args?.get(0)?.toString() ?: ""
    val message = ParseDataHandler.parseDataToClassType(MessageLiveChat::class.java, messageInfo)
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "chat", message))
    liveChatHandler.liveChatComponent?.apply {
        onSend(message)
    }
}

private fun handleChatDeleted(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val messageInfo = args?.get(0)?.toString() ?: ""
    val message = ParseDataHandler.parseDataToClassType(MessageLiveChat::class.java, messageInfo)
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "chat/deleted", message))
    liveChatHandler.liveChatComponent?.apply {
        onDelete(message)
    }
}

/**
 * The payload is parsed as a JSON array of messages and turned into a List. If parsing yields
 * null, onPin receives null rather than an empty list.
 */
private fun handleChatPin(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val messageInfo = args?.get(0)?.toString() ?: ""
    val listMessage =
        ParseDataHandler.parseDataToClassType(
            Array<MessageLiveChat>::class.java,
            messageInfo
        )
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "chat/pin", listMessage))
    liveChatHandler.liveChatComponent?.apply {
        onPin(listMessage?.toList())
    }
}

/**
 * The event carries two arguments, the room id first and the emote payload second. The room id is
 * only logged and is not forwarded to onAction.
 */
private fun handleAction(
    liveChatHandler: LiveChatHandler,
    args: Array<out Any?>?
) {
    val roomId = args?.get(0)?.toString() ?: ""
    val emoteInfo = args?.get(1)?.toString() ?: ""
    val emote = ParseDataHandler.parseDataToClassType(EmoteLiveChat::class.java, emoteInfo)
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "action", roomId))
    liveChatHandler.liveChatComponent?.apply {
        onAction(emote)
    }
}

/**
 * The count is forwarded as raw text without parsing, and an empty string is sent when the
 * argument is null.
 */
private fun handleCcu(liveChatHandler: LiveChatHandler, args: Array<out Any?>?) {
    val ccuInfo = args?.get(0)?.toString() ?: ""
    Logger.debug(String.format("%s : %s : -> %s", "LiveChat", "ccu", ccuInfo))
    liveChatHandler.liveChatComponent?.apply {
        onCcu(ccuInfo)
    }
}

/**
 * The arguments are ignored; only the event name is logged.
 */
private fun logConnect(args: Array<out Any?>?) {
    Logger.debug(String.format("%s : %s", "LiveChat", "connect"))
}

private fun logError(args: Array<out Any?>?) {
    Logger.debug(String.format("%s : %s", "LiveChat", "error"))
}

private fun logDisconnect(args: Array<out Any?>?) {
    Logger.debug(String.format("%s : %s", "LiveChat", "disconnect"))
}
