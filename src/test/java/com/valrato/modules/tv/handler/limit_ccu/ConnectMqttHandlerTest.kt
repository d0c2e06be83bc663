/*
 * Builds the real MQTT stack for each test from a broker URI: a config with client id tv-9, a
 * reconnect handler, an MqttClient and a PingCCUProxy, plus a topic manager that reads user u7 and
 * device tv-9 from preferences. All of them are wrapped in ConnectMqttHandler with a tracking
 * proxy that records connect and subscribe errors in events. The first test connects, has a second
 * Paho client publish on the user's topic until the proxy's message flow yields it, then
 * unsubscribes and expects no recorded errors. The second test points at a port where nothing
 * listens and expects exactly one MQTT error. Both run under a 30-second timeout.
 */
package com.valrato.modules.tv.handler.limit_ccu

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
import com.valrato.modules.tv.util.DeviceIdHelper
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv
import org.eclipse.paho.client.mqttv3.MqttClient as PahoClient

/**
 * The CCU limit's MQTT link (broker on this machine, as in PingCcuMqttTest): the handler subscribes the
 * signed-in user's topic remote/<user>/<device>, leaves it on sign-out, and reports a refused connection.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectMqttHandlerTest {
    /**
     * The mqtt.uri system property overrides the default local broker address.
     */
    private val uri = System.getProperty("mqtt.uri") ?: "tcp://127.0.0.1:1883"
    private val context = RuntimeEnvironment.getApplication()
    private val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
    /**
     * SubscribeTopicManager reads these saved ids to build the topic remote/u7/tv-9.
     */
    private val preferences = SharedPreferences(context, platform).apply {
        saveUserId("u7")
        saveAndroidId("tv-9")
    }
    /**
     * JUnit makes a new instance for each test method, so events starts empty in each test.
     */
    private val events = mutableListOf<String>()
    /**
     * Only MQTT and subscribe errors are recorded, so an empty list means that connecting and
     * subscribing did not fail.
     */
    private val tracking = object : LimitCcuTrackingProxy {
        override fun postEventMqttError(errorCode: String, errorMessage: String) { events += "mqtt" }
        override fun postEventPublishError(topic: String, errorCode: String, errorMessage: String) {}
        override fun postEventReceiveMessageSuccess(topic: String, message: String) {}
        override fun postEventSubscribeError(topic: String, errorCode: String, errorMessage: String) { events += "subscribe $topic" }
    }

    private fun handler(serverUri: String): Pair<ConnectMqttHandler, PingCCUProxy> {
        // getInstance throws IllegalStateException while WorkManager is not yet initialised, and
        // in that case it is initialised with a default configuration.
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        val config = testMqttConfig(serverUri, "tv-9", keepAliveTime = 30, connectionTimeout = 5)
        val mapper = MqttModule.provideMqttExceptionMapper()
        val dispatchers = StandardDispatcherProvider()
        val reconnect = MqttReconnectHandler(dispatchers, context, config, FixedMqttApi(), mapper)
        // The proxy is returned with the handler so that tests can check the subscription and read
        // its message flow directly.
        val proxy = PingCCUProxy(MqttClient(context, mapper, dispatchers, config, MqttModule.provideMoshi(), reconnect))
        val topics = SubscribeTopicManager(preferences, DeviceIdHelper(preferences, platform))
        return ConnectMqttHandler(proxy, topics, tracking) to proxy
    }

    @Test
    fun subscribesTheSignedInUsersTopicAndLeavesItOnSignOut() = runBlocking<Unit> { withTimeout(30_000) {
        val (handler, proxy) = handler(uri)
        // The assertion right after this call expects it to have finished both connecting and
        // subscribing by the time it returns.
        handler.tryConnectAndSubscribeMqtt()
        assertTrue(handler.isConnected() && proxy.isSubscribed())

        // A message the server sends on remote/u7/tv-9 reaches the subscribed flow
        val received = async(Dispatchers.IO) { proxy.getSubscribedMessageFlow().first() }
        // The publisher needs its own client id, because MQTT brokers drop an existing session
        // when another client connects with the same id as tv-9.
        val server = PahoClient(uri, "ccu-server-2", MemoryPersistence()).apply { connect() }
        val json = """{"action":"kick","code":"LIMIT_CCU","data":{"action":{"title":"Limit","desc":"Too many screens","duration":5}},"created_time":3}"""
        // Publishes again every 200 ms until the collector has a message, because a message sent
        // before the flow is collecting can be missed; withTimeout bounds the loop.
        while (!received.isCompleted) {
            server.publish("remote/u7/tv-9", MqttMessage(json.toByteArray()))
            delay(200)
        }
        // The payload is parsed, and its action field comes back as kick.
        assertEquals("kick", received.await().action)
        server.disconnect()

        handler.tryUnsubscribeMqtt()
        // Unsubscribing is expected to leave the handler disconnected as well.
        assertFalse(handler.isConnected())
        assertEquals(emptyList<String>(), events)
    } }

    @Test
    fun aRefusedConnectionIsReportedAndNothingIsSubscribed() = runBlocking<Unit> { withTimeout(30_000) {
        // Port 1 on this machine has no listener, so the connection is refused.
        val (handler, proxy) = handler("tcp://127.0.0.1:1")
        handler.tryConnectAndSubscribeMqtt()
        assertFalse(handler.isConnected() || proxy.isSubscribed())
        // Only the connect error is recorded and no subscribe error, so after a failed connect the
        // handler does not try to subscribe.
        assertEquals(listOf("mqtt"), events)
    } }
}
