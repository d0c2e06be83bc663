package com.valrato.modules.tv.handler.limit_ccu

import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.ping_ccu.models.PingCCUException
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectMqttHandler @Inject constructor(
    private val pingCCUProxy: PingCCUProxy,
    private val subscribeTopicManager: SubscribeTopicManager,
    private val limitCcuTrackingProxy: LimitCcuTrackingProxy
) {

    private suspend fun updateUserIdAndSubscribeTopic(userId: String) {
        subscribeTopicManager.setUserId(userId)
        trySubscribeMqtt()
    }

    fun isConnected(): Boolean {
        return  pingCCUProxy.isConnected()
    }

    fun stopMqtt() = pingCCUProxy.cleanup()

    suspend fun tryConnectAndSubscribeMqtt() {
        // Subscribing runs only after a successful connect, on the same topic that was passed to
        // connect.
        pingCCUProxy.connect(subscribeTopicManager.subscribeTopic).onSuccess {
            trySubscribeMqtt()
        }.onFailure {
            // Check for PingCCUException to get the specific error code
            if (it is PingCCUException) {
                // Report the specific error code from PingCCUException
                limitCcuTrackingProxy.postEventMqttError(it.errorCode.toString(),it.message ?: "")
            } else {
                // Handle other types of exceptions as unknown
                limitCcuTrackingProxy.postEventMqttError("unknown",it.message ?: "")
            }
        }
    }

    /**
     * Subscribes to a specific MQTT topic
     */
    suspend fun trySubscribeMqtt() {
        val topic = subscribeTopicManager.subscribeTopic
        // Only PingCCUException failures are reported here; unlike connect, other subscribe
        // failures produce no event.
        pingCCUProxy.subscribe(topic).onFailure { throwable ->
            // Check for PingCCUException to get the specific error code
            if (throwable is PingCCUException) {
                // Report the specific error code from PingCCUException
                limitCcuTrackingProxy.postEventSubscribeError(topic,throwable.errorCode.toString(), throwable.message ?: "")
            }
        }
    }

    /**
     * Unsubscribes from a specific MQTT topic
     */
    suspend fun tryUnsubscribeMqtt() {
        // The user id is cleared and the connection closed only when unsubscribe succeeds; on
        // failure both stay as they were.
        pingCCUProxy.unsubscribe(subscribeTopicManager.subscribeTopic).onSuccess {
            subscribeTopicManager.setUserId("")
            stopMqtt()
        }
    }
}
