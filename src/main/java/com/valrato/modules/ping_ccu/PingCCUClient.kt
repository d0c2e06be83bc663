package com.valrato.modules.ping_ccu

import com.valrato.modules.ping_ccu.mqtt.core.ConnectionState
import com.valrato.modules.util.fplay.ping_ccu.remote.PublishMessagePayload
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload
import kotlinx.coroutines.flow.Flow

/**
 * Contract for a broker client. Each suspending method reports its outcome wrapped in
 * Result<String>.
 */
interface PingCCUClient {

    /**
     * Connect to broker
     */
    suspend fun connect(topic: String?): Result<String>

    /**
     * Disconnect broker
     */
    suspend fun disconnect(): Result<String>

    /**
     * Clean up resources of the client
     */
    fun cleanup(): Result<Unit>

    /**
     * Subscribe to a topic
     */
    suspend fun subscribe(topic: String): Result<String>

    /**
     * Unsubscribe to a previously subscribed topic
     */
    suspend fun unsubscribe(topic: String): Result<String>

    /**
     * Publishes a message to a topic
     */
    suspend fun publish(topic: String, payload: PublishMessagePayload): Result<String>

    /**
     * Whether or not the client is currently connected to the broker
     *
     * @return [Boolean] true if connected
     */
    fun isConnected(): Boolean

    /**
     * Whether or not the client is currently subscribed to a topic
     *
     * @return [Boolean] true if subscribed to topic
     */
    fun isSubscribed(): Boolean

    /**
     * Incoming messages from the MQTT broker.
     *
     * @return [Flow] to receive broker messages
     */
    fun getSubscribedMessageFlow(): Flow<SubscribeMessagePayload>

    /**
     * The current connection state of the client.
     */
    fun getConnectedState(): Flow<ConnectionState>
}
