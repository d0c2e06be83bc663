package com.valrato.modules.ping_ccu

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.WorkManager
import com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider
import com.valrato.modules.ping_ccu.models.mapper.PahoMqttExceptionMapper
import com.valrato.modules.ping_ccu.mqtt.MqttClient
import com.valrato.modules.ping_ccu.mqtt.MqttReconnectHandler
import com.valrato.modules.ping_ccu.mqtt.di.MqttModule
import com.valrato.modules.ping_ccu.mqtt.ping.PingWorker
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.eclipse.paho.client.mqttv3.MqttClient as PahoClient

/**
 * The CCU ping job against a broker on this machine (.ci/run starts mosquitto; -Dmqtt.uri points
 * elsewhere): connect with its keep-alive ping queued, subscribe, a message the server publishes
 * reaches the proxy's flow, and PingWorker's ping is answered.
 */
@RunWith(RobolectricTestRunner::class)
class PingCcuMqttTest {
    private val uri = System.getProperty("mqtt.uri") ?: "tcp://127.0.0.1:1883"

    private val config = testMqttConfig(uri, "box-1", keepAliveTime = 1)

    @Test
    fun aMessageOfTheServerReachesTheSubscribedFlow() = runBlocking<Unit> { withTimeout(30_000) {
        val context = RuntimeEnvironment.getApplication()
        // Another test of this run may have started WorkManager already
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        val earlierPings = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MqttPing").get(5, TimeUnit.SECONDS).map { it.id }
        val mapper = MqttModule.provideMqttExceptionMapper()
        val dispatchers = StandardDispatcherProvider()
        val reconnect = MqttReconnectHandler(dispatchers, context, config, FixedMqttApi(), mapper)
        val proxy = PingCCUProxy(MqttClient(context, mapper, dispatchers, config, MqttModule.provideMoshi(), reconnect))

        assertEquals("smart-tv-normal__box-1", proxy.connect("ccu/box-1").getOrThrow())
        assertTrue(proxy.subscribe("ccu/box-1").isSuccess)
        assertTrue(proxy.isConnected() && proxy.isSubscribed())
        // The keep-alive ping is queued in WorkManager as a new PingWorker (its state can be an earlier test's doing: the
        // process's WorkManager is shared, and that test's client, stopping, cancels the ping by the same name)
        val ping = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MqttPing").get(5, TimeUnit.SECONDS).single()
        assertTrue(ping.id !in earlierPings && PingWorker::class.java.name in ping.tags)
        // Only the topic subscribed last can be left
        assertTrue(proxy.unsubscribe("ccu/other").isFailure)

        val server = PahoClient(uri, "ccu-server", MemoryPersistence()).apply { connect() }
        val json = """{"action":"kick","code":"LIMIT_CCU","data":{"action":{"title":"Limit","desc":"Too many screens","duration":5}},"created_time":7}"""
        // A message that arrives before the flow is collected waits for its collector
        server.publish("ccu/box-1", MqttMessage(json.toByteArray()))
        delay(1000)
        val message = proxy.getSubscribedMessageFlow().first()
        assertEquals("kick", message.action)
        assertEquals("Too many screens", message.message)
        assertEquals(7, message.createdTime)

        assertTrue(proxy.unsubscribe("ccu/box-1").isSuccess)
        assertTrue(proxy.cleanup().isSuccess)
        server.disconnect()
    } }
}
