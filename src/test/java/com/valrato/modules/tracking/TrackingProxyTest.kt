/*
 * Checks that tracking events leave the app as JSON. sendEvent posts a HomeInfor to a local HTTP
 * server, and starting the program sends its device event to the API server's logs topic.
 */
package com.valrato.modules.tracking

import com.sun.net.httpserver.HttpServer
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tracking.model.HomeInfor
import com.valrato.modules.tracking.model.Infor
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackingProxyTest {

    @Test
    fun sendEventPostsAHomeEventAsJsonThroughItsGeneratedAdapter() {
        val context = RuntimeEnvironment.getApplication()
        // The network state set here is what the Netmode field reports when the event is sent.
        onWifi(context)

        // The handler runs on the HTTP server's thread, so bodies reach the test through a
        // blocking queue that it polls with a timeout.
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                bodies += exchange.requestBody.readBytes().decodeToString()
                // A length of -1 means the response has no body, and close() then ends the
                // exchange.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val infor = Infor().apply { updateUserId("u1") }
            // The URL carries the port the system picked for the server above.
            TrackingProxy(context, "http://localhost:${server.address.port}/track/")
                .sendEvent(HomeInfor(infor = infor, event = "StartApp", itemId = "home"))

            // without HomeInforJsonAdapter Moshi throws in the coroutine and nothing is posted
            val body = bodies.poll(10, TimeUnit.SECONDS)
            assertNotNull(body)
            // Passing body as the message prints the whole JSON on failure. Event and ItemId come
            // from HomeInfor, and user_id comes from the Infor that updateUserId filled.
            assertTrue(body, body!!.contains("\"Event\":\"StartApp\""))
            assertTrue(body, body.contains("\"ItemId\":\"home\""))
            assertTrue(body, body.contains("\"user_id\":\"u1\""))
            // the network fields are filled at send time
            assertTrue(body, body.contains("\"Netmode\":\"wifi\""))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theProgramsStartEventReachesTheLogsTopicOnTheHostTheApiSettingNames() {
        val server = ApiServer().start(0)
        try {
            server.startProgram {
                // Pumps the main looper until the server has recorded at least one tracked event.
                idleMainLooperUntil { server.tracked().isNotEmpty() }
                // the welcome's device event, on the smart TV's topic, its network fields filled at send time
                val event = server.tracked().first()
                assertEquals("CodecDeviceInformation" to "smarttv", event["Event"] to event["topic"])
                assertEquals("wifi", event["Netmode"])
            }
        } finally {
            // valrato.api.host is a JVM-wide property, so it is cleared even when the test fails,
            // before the server stops.
            System.clearProperty("valrato.api.host")
            server.stop()
        }
    }
}
