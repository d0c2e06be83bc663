/*
 * Forwards every call to the injected PingCCUClient and logs what happens, holding no state of its
 * own. Each suspend or Result-returning call passes the client's Result back to the caller
 * unchanged, with debug logging attached on success and on failure. The message flow is the only
 * place where data is converted: raw client messages become SubscribeMessageModel values.
 */
package com.valrato.modules.ping_ccu

import com.valrato.modules.ping_ccu.mqtt.core.ConnectionState
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.ping_ccu.remote.PublishMessagePayload
import com.valrato.modules.util.fplay.ping_ccu.toSubscribeMessageModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PingCCUProxy @Inject constructor(
    private val client: PingCCUClient
) {
    fun cleanup(): Result<Unit> {
        Logger.debug("$LOG_TAG cleanup()")
        // onSuccess and onFailure only run side effects and return the same Result, so the caller
        // receives exactly the client's value or exception.
        return client.cleanup().onSuccess {
            Logger.debug("$LOG_TAG cleanup() success")
        }.onFailure {
            // Only the throwable's cause is logged, not the throwable itself, so a failure without
            // a cause logs "null".
            Logger.debug("$LOG_TAG cleanup() failed with ${it.cause}")
        }
    }

    suspend fun connect(clientId: String?): Result<String> {
        return client.connect(clientId).onSuccess {
            Logger.debug("$LOG_TAG connect() success with client id: $it")
        }.onFailure {
            Logger.debug("$LOG_TAG connect() failed with ${it.cause}")
        }
    }

    suspend fun disconnect(): Result<String> {
        return client.disconnect().onSuccess {
            Logger.debug("$LOG_TAG disconnect() success with client id: $it")
        }.onFailure {
            Logger.debug("$LOG_TAG disconnect() failed with ${it.cause}")
        }
    }

    fun getConnectedState(): Flow<ConnectionState> {
        // The log fires when the flow is requested, not each time it is collected or emits.
        Logger.debug("$LOG_TAG getConnectedState()")
        return client.getConnectedState()
    }

    fun getSubscribedMessageFlow(): Flow<SubscribeMessageModel> {
        Logger.debug("$LOG_TAG getSubscribedMessageFlow()")
        // The mapping runs lazily, once per element, and only while a collector is active.
        return client.getSubscribedMessageFlow().map { it.toSubscribeMessageModel() }
    }

    fun isConnected(): Boolean {
        // The client is queried once for the log and again for the return value, so the two can
        // differ if the state changes in between.
        Logger.debug("$LOG_TAG isConnected(): ${client.isConnected()}")
        return client.isConnected()
    }

    fun isSubscribed(): Boolean {
        Logger.debug("$LOG_TAG isSubscribed(): ${client.isSubscribed()}")
        return client.isSubscribed()
    }

    suspend fun publish(topic: String, payload: PublishMessagePayload): Result<String> {
        Logger.debug("$LOG_TAG publish() with payload $payload")
        return client.publish(topic, payload).onSuccess {
            Logger.debug("$LOG_TAG publish() success with client id: $it")
        }.onFailure {
            Logger.debug("$LOG_TAG publish() failed with ${it.cause}")
        }
    }

    suspend fun subscribe(topic: String): Result<String> {
        Logger.debug("$LOG_TAG subscribe() with topic $topic")
        return client.subscribe(topic).onSuccess {
            Logger.debug("$LOG_TAG subscribe() success")
        }.onFailure {
            Logger.debug("$LOG_TAG subscribe() failed with ${it.cause}")
        }
    }

    suspend fun unsubscribe(topic: String): Result<String> {
        Logger.debug("$LOG_TAG unsubscribe() with topic $topic")
        return client.unsubscribe(topic).onSuccess {
            Logger.debug("$LOG_TAG unsubscribe() success with client id: $it")
        }.onFailure {
            Logger.debug("$LOG_TAG unsubscribe() failed with ${it.cause}")
        }
    }

    companion object {
        /**
         * Prefixed to every log line from this class.
         */
        private const val LOG_TAG = "PingCCUProxy"
    }
}
