/*
 * Keeps one shared Socket.IO connection that shows or hides a TextView according to server events.
 * Callers set textView, visitor, posX and posY, then call setActive(true). Once isReady passes, it
 * creates the socket, registers the listeners again and emits "visit". A true "visit" reply makes
 * the client emit "init". The "init" and "systemMessage" replies either load a value through
 * Network and post it, with info, to the view at coordinates from math, or hide the view. Activity
 * ON_STOP or setActive(false) disconnects and removes all listeners.
 */
package com.talmeza.modules.showip

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talmeza.modules.showip.util.Convert
import com.talmeza.modules.showip.util.Math
import com.talmeza.modules.showip.util.Network
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

class SocketProvider(applicationContext: Context) : LifecycleObserver {

    private var socket : Socket? = null
    private val math: Math = Math(applicationContext)
    /**
     * Shown after the loaded value in the view text as "result - info"; the setter only stores the
     * value.
     */
    var info : String? = ""
        set(value) { field = value }
    var textView : TextView? = null
    var visitor : String = ""
    var posX : Int = 0
    var posY : Int = 0

    companion object {
        @Volatile
        @SuppressLint
        private var INSTANCE : SocketProvider? = null

        /**
         * Double-checked locking: only the first caller's context builds the instance, and
         * contexts passed later are ignored.
         */
        fun getInstance(applicationContext: Context): SocketProvider =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SocketProvider(applicationContext).also { INSTANCE = it }
            }
    }

    /**
     * Emits "init" only when the first argument is Boolean true or the string "true" in any case;
     * other values and types do nothing.
     */
    private val visitListener =  Emitter.Listener{ args ->
        val enable = args[0]
        if (enable is Boolean) {
            if (enable) socket?.emit("init")
        } else if (enable is String) {
            if (enable.equals("true", ignoreCase = true)) socket?.emit("init")
        }
    }

    /**
     * Shows the loaded text when Convert.isShowIpEnabled accepts the first argument; otherwise it
     * posts a hide to the main looper.
     */
    private val initListener = Emitter.Listener{ args ->
        val handler = Handler(Looper.getMainLooper())
        if (Convert.isShowIpEnabled(args[0].toString())) {
            loadAndPost(handler)
        } else {
            handler.post {
                textView?.visibility = View.GONE
            }
            Log.d("Socket IO :", "Init Showip - False")
        }
    }

    /**
     * Same show-or-hide path as the init listener, but gated by Convert.isShowIpMessage.
     */
    private val systemMessageListener = Emitter.Listener{ args ->
        val handler = Handler(Looper.getMainLooper())
        if (Convert.isShowIpMessage(args[0].toString())) {
            loadAndPost(handler)
        } else {
            handler.post {
                textView?.visibility = View.GONE
            }
            Log.d("Socket IO :", "Message Showip - False")
        }
    }

    private val connectListener = Emitter.Listener{
        Log.d("Socket IO :"," Connect")
    }

    private val connectErrorListener = Emitter.Listener{
        Log.d("Socket IO :"," ConnectError")
    }

    private val disconnectListener = Emitter.Listener{
        Log.d("Socket IO :"," Disconnect")
    }
    /**
     * Zero coordinates pass. An empty visitor, a missing view or a negative coordinate keeps
     * setActive from connecting.
     */
    private fun isReady(): Boolean = visitor.isNotEmpty() && textView != null && posX >= 0 && posY >= 0

    private fun createSocket() {
        // The socket is built once and kept for reconnects after later disconnects.
        if (socket == null) {
            socket = IO.socket("https://socketio.example:8082")
        }
    }

    private fun attachListeners() {
        val mSocket = socket ?: return
        mSocket.connect()
        mSocket.on("visit", visitListener)
        mSocket.on("init", initListener)
        mSocket.on("systemMessage", systemMessageListener)
        mSocket.on(Socket.EVENT_CONNECT, connectListener)
        mSocket.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
        mSocket.on(Socket.EVENT_DISCONNECT, disconnectListener)
    }

    private fun detachListeners() {
        val mSocket = socket ?: return
        // off by event name drops every listener registered for that event.
        mSocket.disconnect()
        mSocket.off("visit")
        mSocket.off("init")
        mSocket.off("systemMessage")
        mSocket.off(Socket.EVENT_CONNECT)
        mSocket.off(Socket.EVENT_CONNECT_ERROR)
        mSocket.off(Socket.EVENT_DISCONNECT)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopFromActivity() {
        detachListeners()
        Log.d("Socket IO :", "============================ON-STOP===========================")
    }

    private fun sendVisit(v : String?) {
        this.socket?.emit("visit", v)
        visitor = v!!
    }

    fun setActive(active : Boolean) {
        if (active && isReady()) {
            createSocket()
            // Detaching first keeps repeated activations from registering each listener twice.
            detachListeners()
            attachListeners()
            sendVisit(visitor)
        } else {
            // Unlike the listeners, this branch changes the view directly on the caller's thread.
            textView?.visibility = View.GONE
            detachListeners()
        }
    }

    private fun loadAndPost(handler: Handler) {
        // get() blocks the current thread until the Network task returns its result.
        val result = Network().execute().get()
        handler.post {
            textView?.visibility = View.VISIBLE
            textView?.text = "$result - $info"
            textView?.x = math.randomX(posX).toFloat()
            textView?.y = math.randomY(posY).toFloat()
        }
        Log.d("Socket IO :", "Init Showip - True:$result - $info")
        // randomX and randomY are called again here, separately from the calls that placed the
        // view.
        Log.d("Socket IO :", "SIZE :X:${math.randomX(posX).toFloat()}Y:${math.randomY(posY).toFloat()}")
    }
}
