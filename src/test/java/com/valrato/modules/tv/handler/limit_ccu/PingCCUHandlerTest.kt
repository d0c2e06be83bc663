/*
 * Connects a PingCCUProxy to the broker and subscribes it to ccu/box-2, then drives PingCCUHandler
 * in order: bindData, startObserveMessage, start, and later stopObserveMessage and stop. A second
 * Paho client acts as the server. It queues every message the handler publishes on pingccu/vod/123
 * and answers on ccu/box-2. Each answer echoes a created_time, and only answers that echo the
 * start message's own created_time may reach the callback. The tracking proxy records
 * topic/message for each message it is told was received. The test ends by releasing the proxy and
 * disconnecting the server client.
 */
package com.valrato.modules.tv.handler.limit_ccu

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.valrato.modules.ping_ccu.FixedMqttApi
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.ping_ccu.testMqttConfig
import com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider
import com.valrato.modules.ping_ccu.mqtt.MqttClient
import com.valrato.modules.ping_ccu.mqtt.MqttReconnectHandler
import com.valrato.modules.ping_ccu.mqtt.di.MqttModule
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.eclipse.paho.client.mqttv3.MqttClient as PahoClient

/**
 * The CCU ping of a play against the broker on this machine (.ci/run starts mosquitto): start
 * publishes the play on its topic, the server's limit answer to that start reaches the callback
 * (an answer to an earlier start does not), and stop publishes the stop.
 */
@RunWith(RobolectricTestRunner::class)
class PingCCUHandlerTest {
    private val uri = System.getProperty("mqtt.uri") ?: "tcp://127.0.0.1:1883"

    /**
     * The client id box-2 differs from the server client's id, so the two connections don't knock
     * each other off the broker.
     */
    private val config = testMqttConfig(uri, "box-2")

    @Test
    fun aPlayIsPingedAndOnlyTheAnswerToItsStartComesBack() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager is initialised with a default configuration only if getInstance reports that
        // it isn't initialised yet.
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        val mapper = MqttModule.provideMqttExceptionMapper()
        val dispatchers = StandardDispatcherProvider()
        val reconnect = MqttReconnectHandler(dispatchers, context, config, FixedMqttApi(), mapper)
        val proxy = PingCCUProxy(MqttClient(context, mapper, dispatchers, config, MqttModule.provideMoshi(), reconnect))
        // getOrThrow fails the test at once if the connect Result is a failure.
        proxy.connect("ccu/box-2").getOrThrow()
        assertTrue(proxy.subscribe("ccu/box-2").isSuccess)

        // A blocking queue is used because Paho's callback thread adds while the test thread polls
        // with a timeout.
        val published = LinkedBlockingQueue<JSONObject>()
        val server = PahoClient(uri, "ccu-server-2", MemoryPersistence()).apply {
            connect()
            // The server subscribes before handler.start, because MQTT does not replay a message
            // that was not retained to a later subscriber, and the start publish would be lost.
            subscribe("pingccu/vod/123") { _, message -> published.add(JSONObject(String(message.payload))) }
        }
        // The assertion below expects the handler to pass the answer's code as the topic and its
        // action as the message.
        val tracked = mutableListOf<String>()
        val tracking = object : LimitCcuTrackingProxy {
            override fun postEventMqttError(errorCode: String, errorMessage: String) {}
            override fun postEventPublishError(topic: String, errorCode: String, errorMessage: String) {}
            override fun postEventReceiveMessageSuccess(topic: String, message: String) { tracked.add("$topic/$message") }
            override fun postEventSubscribeError(topic: String, errorCode: String, errorMessage: String) {}
        }
        val received = mutableListOf<SubscribeMessageModel>()
        // The handler runs its work on Dispatchers.IO.
        val handler = PingCCUHandler(context, proxy, tracking, Dispatchers.IO)
        handler.bindData(
            PingCCUHandler.Request(typeId = "123", type = "vod", userId = "u1", chapterId = "0", contentType = "vod"),
            object : PingCCUHandler.Callback {
                override fun onMessageReceived(message: SubscribeMessageModel) { received.add(message) }
            }
        )
        // bindData must leave the ping service bound before the handler is started.
        assertTrue(handler.servicePingCcuIsBound())
        // Observing starts before start publishes, so an answer can't arrive before anything is
        // listening for it.
        handler.startObserveMessage()
        handler.start()

        // poll waits up to 10 s, and the !! fails the test if no start was published.
        val start = published.poll(10, TimeUnit.SECONDS)!!
        assertEquals("start", start.getString("action"))
        assertEquals("u1", start.getString("uid"))
        assertEquals("123", start.getString("item_id"))
        val createdTime = start.getInt("created_time")

        // An answer to an earlier start is ignored: answer until the callback has this start's
        fun answer(time: Int) = """{"action":"limit_ccu","code":"LIMIT","item_id":"123","chapter_id":"0","created_time":$time}"""
        // The loop gives up after 15 s, and the assertion after it then fails.
        val deadline = System.currentTimeMillis() + 15_000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            // Each round sends a stale answer first, then the matching one. For a start with
            // created_time 1000, the answers carry 999 and 1000, and only 1000 may reach the
            // callback.
            server.publish("ccu/box-2", MqttMessage(answer(createdTime - 1).toByteArray()))
            server.publish("ccu/box-2", MqttMessage(answer(createdTime).toByteArray()))
            Thread.sleep(200)
            // Idling the main looper runs callbacks posted to the main thread, while the sleep
            // gives the broker time to deliver.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(received.isNotEmpty())
        // Every delivered message, not just the first, must carry this start's created_time, so a
        // stale answer that got through fails the test here.
        assertTrue(received.all { it.createdTime == createdTime && it.action == "limit_ccu" })
        assertEquals("LIMIT/limit_ccu", tracked.first())

        // Observing stops before stop, and stop must still publish its stop message.
        handler.stopObserveMessage()
        handler.stop()
        assertEquals("stop", published.poll(10, TimeUnit.SECONDS)!!.getString("action"))

        // The proxy's client is released first, then the server client disconnects.
        proxy.cleanup()
        server.disconnect()
    }
}
