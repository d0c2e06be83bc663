/*
 * Checks how PairingServiceHandler handles pairing messages from a sender, fed straight to
 * onMessage as JSON text. A fake WebSocket records every text sent so that replies can be parsed.
 * A small factory builds key listeners that record key codes into a given list. The first test
 * follows a connect (200), key commands (206) and a disconnect (201): keys go to the dialog
 * listener once one is set, and unknown keys and messages with departure 0 are dropped. The second
 * test injects the socket by reflection and checks the 214 reply that sendActionType produces.
 */
package com.valrato.modules.tv.handler

import android.view.KeyEvent
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import platform.variants.NormalTv

/**
 * Pairing by code: a sender connects (200), drives the box with remote keys (206), which go to a shown
 * dialog before the activity, and disconnects (201).
 */
@RunWith(RobolectricTestRunner::class)
class PairingServiceHandlerTest {
    private val sent = mutableListOf<String>()
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun queueSize() = 0L
        // Returns the result of adding to sent, which for a mutable list is true, so every send
        // reports success.
        override fun send(text: String) = sent.add(text)
        override fun send(bytes: ByteString) = true
        override fun close(code: Int, reason: String?) = true
        override fun cancel() {}
    }

    /**
     * Records only the key code; the down and up events the handler passes are ignored.
     */
    private fun keys(into: MutableList<Int>) = object : PairingServiceHandler.OnEventsListener.KeyCode {
        override fun pressKey(keyCode: Int, eventKeyDown: KeyEvent?, eventKeyUp: KeyEvent?) {
            into += keyCode
        }
    }

    @Test
    fun senderConnectsSendsKeysToTheDialogFirstAndDisconnects() {
        val context = RuntimeEnvironment.getApplication()
        // NormalTv with the production environment config feeds both SharedPreferences and the
        // handler.
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val handler = PairingServiceHandler(context, SharedPreferences(context, platform), platform)
        val activityKeys = mutableListOf<Int>()
        val dialogKeys = mutableListOf<Int>()
        handler.setOnKeyEventsListener(keys(activityKeys))

        handler.onMessage(socket, """{"type":"200","senderid":"s1","sendertype":"phone","data":{"value":"Phone A"}}""")
        assertTrue(handler.isConnected())
        assertEquals("Phone A", handler.senderInfor()?.name)

        // Arrives before any dialog listener exists, so UP goes to the activity's listener.
        handler.onMessage(socket, """{"type":"206","senderid":"s1","data":{"key":"up"}}""")
        // From here on a dialog listener is set, and it takes the keys ahead of the activity's
        // listener.
        handler.setOnDialogKeyEventsListener(keys(dialogKeys))
        handler.onMessage(socket, """{"type":"206","senderid":"s1","data":{"key":"back"}}""")
        // An unknown key name maps to no key code and reaches neither list.
        handler.onMessage(socket, """{"type":"206","senderid":"s1","data":{"key":"unknown"}}""")
        // a message of the box itself (departure 0) is not a command
        handler.onMessage(socket, """{"type":"206","departure":"0","senderid":"s1","data":{"key":"left"}}""")
        // Runs the queued main-looper work before the two key lists are read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_UP), activityKeys)
        assertEquals(listOf(KeyEvent.KEYCODE_BACK), dialogKeys)

        // A 201 from the same sender id ends the pairing and clears the stored sender.
        handler.onMessage(socket, """{"type":"201","senderid":"s1"}""")
        assertFalse(handler.isConnected())
        assertEquals(null, handler.senderInfor())
    }

    @Test
    fun anActionWithoutPaymentDataReachesTheSenderAsItsActionType() {
        val context = RuntimeEnvironment.getApplication()
        val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        val handler = PairingServiceHandler(context, SharedPreferences(context, platform), platform)
        // webSocket is private, so reflection sets it, and the handler then writes its replies to
        // the recording socket.
        PairingServiceHandler::class.java.getDeclaredField("webSocket").apply { isAccessible = true }.set(handler, socket)
        handler.onMessage(socket, """{"type":"200","senderid":"s1","sendertype":"phone","data":{"value":"Phone A"}}""")

        handler.sendActionType("end_event")
        // The last text sent is the reply: type 214, with the action name under data.action_type
        // even though no payment data was given.
        val reply = JSONObject(sent.last())
        assertEquals("214", reply.getString("type"))
        assertEquals("end_event", reply.getJSONObject("data").getString("action_type"))
    }
}
