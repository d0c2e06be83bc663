/*
 * Wraps an Android MQTT client behind PingCCUClient. connect builds the underlying client on first
 * use, registers this object as its callback and starts the reconnect handler, then connects with
 * options read from MqttConfigProvider. Subscribe, unsubscribe and publish each switch to the IO
 * dispatcher and return a Result<String>. Incoming messages are decoded by one shared listener and
 * queued in an unbounded channel read through getSubscribedMessageFlow, while connection callbacks
 * drive a StateFlow. lastTopic and subscribedTopics are the shared state behind reconnects,
 * unsubscribe checks and isSubscribed; cleanup drops the client so the next connect builds a fresh
 * one.
 */
package com.valrato.modules.ping_ccu.mqtt

import android.content.Context
import com.squareup.moshi.Moshi
import com.valrato.modules.ping_ccu.PingCCUClient
import com.valrato.modules.ping_ccu.api.MqttConfigProvider
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider
import com.valrato.modules.ping_ccu.models.PingCCUException
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper
import com.valrato.modules.ping_ccu.mqtt.core.ConnectionState
import com.valrato.modules.ping_ccu.mqtt.core.MqttAndroidClient
import com.valrato.modules.ping_ccu.mqtt.extension.handleMqttOperation
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.remote.PublishMessagePayload
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttMessageListener
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import javax.inject.Inject

internal class MqttClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val exceptionMapper: PingCcuExceptionMapper<MqttException>,
    private val dispatcherProvider: DispatcherProvider,
    private val mqttConfigProvider: MqttConfigProvider,
    private val moshi: Moshi,
    private val reconnectHandler: MqttReconnectHandler
) : PingCCUClient, MqttCallbackExtended {

    /**
     * Null until the first connect and again after cleanup; every broker call goes through a safe
     * call, so while it is null the broker is never contacted.
     */
    private var client: MqttAndroidClient? = null
    /**
     * The same listener is passed to every subscribe, so messages from all subscribed topics end
     * up in one channel. It reads messageChannel only when invoked, after construction has
     * finished.
     */
    private val messageListener: IMqttMessageListener =
        IMqttMessageListener { _, message ->
            val payload = message.payload.decodeToString().parsePayload()
            // messageChannel is unbounded, so trySend queues the message until a collector
            // takes it. A payload that fails to parse is sent as null and
            // filtered out downstream.
            messageChannel.trySend(payload)
            Logger.debug("PingCCUClient messageFlow try emit: $messageChannel")
        }
    private val messageChannel: Channel<SubscribeMessagePayload?> = Channel(Channel.UNLIMITED)
    /**
     * Starts as Disconnected and becomes Connected only in connectComplete.
     */
    private val connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Disconnected)
    /**
     * Topic reused by the reconnect handler's connect function. That function reads it at call
     * time, not when it was registered.
     */
    private var lastTopic: String? = null
    val subscribedTopics = mutableSetOf<String>()

    init {
        // Runs during construction, so the handler holds lambdas that call back into this instance
        // before any connect.
        setupReconnectHandler()
    }

    private fun setupReconnectHandler() {
        reconnectHandler.initialize(
            connectFunction = { connect(lastTopic) },
            resubscribeFunction = {
                subscribe(it)
            }
        )
    }

    override suspend fun connect(topic: String?): Result<String> {
        // The handler is started only when a client is created, so repeated connects on an
        // existing client do not start it again.
        if (client == null) {
            createClient()
            startReconnect()
        }

        val result = withContext(dispatcherProvider.io()) {
            exceptionMapper.handleMqttOperation {
                MqttConnectOptions().apply {
                    connectionTimeout = mqttConfigProvider.getConnectionTimeout()
                    keepAliveInterval = mqttConfigProvider.getKeepAliveTime()
                    userName = mqttConfigProvider.getAccessToken()
                    // Registers an empty, non-retained last-will message that the broker publishes
                    // on "will/disconnect" if the link drops without a clean disconnect.
                    setWill("will/disconnect", ByteArray(0), mqttConfigProvider.getQos(), false)
                }.let { options ->
                    client?.connect(options)
                }
            }
        }

        // A failed connect records the topic for the retry and hands the error to the handler.
        // Success leaves lastTopic untouched, and the state flow waits for connectComplete.
        result.onFailure { exception ->
            lastTopic = topic
            scheduleReconnect(exception = exception, topic = topic)
        }

        return result
    }

    override suspend fun disconnect(): Result<String> {
        return withContext(dispatcherProvider.io()) {
            // The state is set to Disconnected only when the disconnect succeeds. A failure leaves
            // it as it was.
            exceptionMapper.handleMqttOperation { client?.disconnect() }.also {
                if (it.isSuccess) {
                    connectionState.value = ConnectionState.Disconnected
                }
            }
        }
    }

    override suspend fun subscribe(topic: String): Result<String> {
        return withContext(dispatcherProvider.io()) {
            // lastTopic is set through the onStart hook, so it reflects the most recent subscribe
            // attempt, not only successful ones.
            exceptionMapper.handleMqttOperation(
                onStart = { lastTopic = topic }
            ) {
                Logger.debug("PingCCUClient Subscribe messageFlow: $messageChannel")
                client?.subscribe(
                    topic,
                    mqttConfigProvider.getQos(),
                    messageListener
                )
            }.also { result ->
                if (result.isSuccess) {
                    subscribedTopics.add(topic)
                }
            }.onFailure {
                // A failure also removes an earlier successful subscription. For example, if "a"
                // subscribes, then a second subscribe to "a" fails, isSubscribed turns false for
                // "a".
                subscribedTopics.remove(topic)
            }
        }
    }

    override suspend fun unsubscribe(topic: String): Result<String> {
        return withContext(dispatcherProvider.io()) {
            // Only the topic that was last subscribed can be unsubscribed
            if (topic != lastTopic) {
                // Returned before any broker call, so lastTopic and subscribedTopics stay
                // unchanged.
                return@withContext Result.failure(
                    PingCCUException.SubscriptionException("Invalid Topic")
                )
            }
            exceptionMapper.handleMqttOperation(
                onStart = { clearLastTopic() }
            ) {
                client?.unsubscribe(topic)
            }.also { result ->
                if (result.isSuccess) {
                    subscribedTopics.remove(topic)
                }
            }
        }
    }

    override suspend fun publish(topic: String, payload: PublishMessagePayload): Result<String> {
        return withContext(dispatcherProvider.io()) {
            exceptionMapper.handleMqttOperation {
                // A serialization error is swallowed, and the message is still published with an
                // empty payload.
                val json = try {
                    moshi.adapter(PublishMessagePayload::class.java).toJson(payload)
                } catch (e: Exception) {
                    null
                }
                val bytes = json?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
                MqttMessage().apply {
                    this.payload = bytes
                    qos = mqttConfigProvider.getQos()
                }.let { message ->
                    client?.publish(topic, message)
                }
            }
        }
    }

    /**
     * The null sent by resetConnectionState is filtered out by getSubscribedMessageFlow. The
     * handler is reset before the new reconnect is scheduled with the remembered topic.
     */
    override fun connectionLost(cause: Throwable?) {
        Logger.debug("PingCCU connection lost $cause")
        resetConnectionState()
        scheduleReconnect(exception = cause, topic = lastTopic)
        connectionState.value = ConnectionState.Disconnected
    }

    /**
     * The reconnect flag and server URI are only logged; both first and repeated connections mark
     * the state Connected.
     */
    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        Logger.debug("PingCCUClient: Connection complete. Reconnect: $reconnect, ServerURI: $serverURI")
        connectionState.value = ConnectionState.Connected
    }

    override fun isConnected(): Boolean {
        return client?.isConnected == true
    }

    override fun isSubscribed(): Boolean {
        // The set holds only non-null topics, so a null lastTopic always yields false.
        return lastTopic in subscribedTopics
    }

    /**
     * lastTopic is not cleared here, so a later connect and resubscribe still target the previous
     * topic.
     */
    override fun cleanup(): Result<Unit> {
        return try {
            stopMessaging()
            releaseClient()
            subscribedTopics.clear()
            connectionState.value = ConnectionState.Disconnected
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.debug("PingCCUClient: Error during cleanup: ${e.message}")
            Result.failure(e)
        }
    }

    override fun getConnectedState(): Flow<ConnectionState> {
        // connectionState holds a non-null type, so filterNotNull passes every value through.
        return connectionState
            .filterNotNull()
            .catch { e -> Logger.debug("PingCCUClient Error in connection state flow: $e") }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.main())
    }

    override fun getSubscribedMessageFlow(): Flow<SubscribeMessagePayload> {
        // A channel delivers each element to only one collector, so concurrent collectors split
        // the messages between them instead of each receiving all of them.
        return messageChannel.receiveAsFlow()
            .filterNotNull()
            .catch { e -> Logger.debug("PingCCUClient Error in message flow: $e") }
            .flowOn(dispatcherProvider.io())
    }

    /**
     * Delivery confirmations are ignored, and publish reports only the result of
     * handleMqttOperation.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken?) {}

    /**
     * Left empty because subscriptions pass messageListener, which receives the messages.
     */
    override fun messageArrived(topic: String?, message: MqttMessage?) {}

    private fun createClient() {
        // The client id joins platform and device ids with a double underscore. For example,
        // platform "tv" and device "42" give "tv__42".
        client = MqttAndroidClient(
            context,
            mqttConfigProvider.getServerUri(),
            "${mqttConfigProvider.getPlatformId()}__${mqttConfigProvider.getDeviceId()}"
        ).also {
            it.setCallback(this)
        }
    }

    private fun releaseClient() {
        // Disconnect and close run only while connected. The callback is removed and the reference
        // cleared in every case.
        if (isConnected()) {
            client?.disconnect()
            client?.close()
        }
        if (client?.isContainedCallback(this) == true) {
            client?.removeCallback(this)
        }
        client = null
    }

    private fun clearLastTopic() {
        lastTopic = null
    }

    private fun scheduleReconnect(exception: Throwable?, topic: String?) {
        reconnectHandler.scheduleReconnect(exception, topic)
    }

    private fun startReconnect() {
        reconnectHandler.start()
    }

    private fun stopMessaging() {
        // The channel is not closed, so it keeps working for a client created after cleanup. The
        // null marker is dropped by filterNotNull.
        messageChannel.trySend(null)
        reconnectHandler.stop()
    }

    private fun resetConnectionState() {
        messageChannel.trySend(null)
        resetReconnectHandler()
    }

    private fun resetReconnectHandler() {
        reconnectHandler.reset()
    }

    private fun String.parsePayload(): SubscribeMessagePayload? {
        return try {
            // Any parse exception becomes null, as does JSON whose value is null, and the listener
            // queues both as null.
            moshi.adapter(SubscribeMessagePayload::class.java).fromJson(this)
        } catch (e: Exception) {
            null
        }
    }
}
