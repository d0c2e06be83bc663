package com.valrato.modules.tv.features.game_playorshare.service

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The game's socket: connects to [url] and hands every frame and failure to [eventWebSocket].
 * The game host is the channel socket the game server returns, so it follows the API host setting.
 */
class WebSocketService(private val context: Context) {

    var url: String = ""
    var eventWebSocket: WebSocketCallback? = null
    private var webSocket: WebSocket? = null
    private val client by lazy { OkHttpClient.Builder().build() }

    fun connect() {
        val listener = eventWebSocket ?: return
        // A URL OkHttp can't parse (empty, or not ws/http) is reported instead of thrown.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.errorSocket(e.message ?: url)
            return
        }
        webSocket = client.newWebSocket(request, listener)
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    open class WebSocketCallback : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {}

        override fun onMessage(webSocket: WebSocket, text: String) {}

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}

        open fun errorSocket(error: String) {}
    }
}
