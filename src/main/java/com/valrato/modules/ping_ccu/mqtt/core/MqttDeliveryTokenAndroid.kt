/*
 * Delivery token that holds the message being sent and, once delivery is reported, the delivered
 * message instead.
 */
package com.valrato.modules.ping_ccu.mqtt.core

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Implementation of the [IMqttDeliveryToken] interface for messages sent through [MqttAndroidClient]
 */
internal class MqttDeliveryTokenAndroid(
    client: MqttAndroidClient,
    userContext: Any?,
    listener: IMqttActionListener?,
    private var message: MqttMessage
) : MqttTokenAndroid(client, userContext, listener), IMqttDeliveryToken {

    /**
     * The delivered message replaces the stored one before super.notifyComplete(), so the token
     * already holds it when it completes.
     */
    fun notifyDelivery(delivered: MqttMessage) {
        this.message = delivered
        super.notifyComplete()
    }

    fun setMessage(message: MqttMessage) {
        this.message = message
    }

    override fun getMessage() = message
}
