package com.valrato.modules.ping_ccu.mqtt.core

import android.content.Context
import com.valrato.modules.ping_ccu.mqtt.ping.AlarmPingSender
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttMessageListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The MQTT client MqttClient drives: Paho's asynchronous client, with the messages of a session
 * kept in memory and its keep-alive pings sent by PingWorker (AlarmPingSender). Each operation it
 * starts returns an [MqttTokenAndroid] that this client completes, so a listener set on the token
 * after the broker already answered still hears the outcome. It also checks and removes the
 * callback MqttClient sets.
 */
internal class MqttAndroidClient(
    context: Context,
    serverURI: String,
    clientId: String
) : MqttAsyncClient(serverURI, clientId, MemoryPersistence(), AlarmPingSender(context)) {

    private var callback: MqttCallback? = null

    override fun setCallback(callback: MqttCallback?) {
        this.callback = callback
        super.setCallback(callback)
    }

    fun isContainedCallback(callback: MqttCallback): Boolean = this.callback === callback

    fun removeCallback(callback: MqttCallback) {
        if (this.callback === callback) setCallback(null)
    }

    override fun connect(options: MqttConnectOptions): IMqttToken =
        track(MqttTokenAndroid(this, null, null)) { super.connect(options, null, it) }

    override fun disconnect(): IMqttToken =
        track(MqttTokenAndroid(this, null, null)) { super.disconnect(null, it) }

    override fun subscribe(topicFilter: String, qos: Int, messageListener: IMqttMessageListener): IMqttToken =
        track(MqttTokenAndroid(this, null, null)) { super.subscribe(topicFilter, qos, null, it, messageListener) }

    override fun unsubscribe(topicFilter: String): IMqttToken =
        track(MqttTokenAndroid(this, null, null)) { super.unsubscribe(topicFilter, null, it) }

    override fun publish(topic: String, message: MqttMessage): IMqttDeliveryToken {
        val token = MqttDeliveryTokenAndroid(this, null, null, message)
        super.publish(topic, message, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = token.notifyDelivery(message)

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = token.notifyFailure(exception)
        })
        return token
    }

    private fun <T : MqttTokenAndroid> track(token: T, start: (IMqttActionListener) -> Unit): T {
        start(object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = token.notifyComplete()

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = token.notifyFailure(exception)
        })
        return token
    }
}
