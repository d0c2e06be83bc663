/*
 * Acts as a connect token that carries only the session-present flag given at construction. Every
 * other getter returns an empty array, null or zero, the setters and both waits do nothing, and no
 * exception is ever reported. Callers can read getSessionPresent() but cannot wait on this token
 * or attach a listener to it.
 */
package com.valrato.modules.ping_ccu.mqtt.core

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage

/**
 * Implementation of the Token interface for use with Async Methods @see IMqttToken
 */
internal class MqttConnectTokenAndroid(private val sessionPresent: Boolean) : IMqttToken {

    override fun getGrantedQos(): IntArray = IntArray(0)
    override fun getTopics(): Array<String> = arrayOf()

    override fun getSessionPresent(): Boolean = sessionPresent

    override fun waitForCompletion() {
    }

    /**
     * Returns immediately whatever the timeout.
     */
    override fun waitForCompletion(timeout: Long) {
    }

    override fun getException(): MqttException? {
        return null
    }

    override fun getClient(): IMqttAsyncClient? = null

    override fun getActionCallback(): IMqttActionListener? = null

    override fun setActionCallback(listener: IMqttActionListener) {
        // Not supported
    }

    override fun getMessageId(): Int = 0

    override fun setUserContext(userContext: Any) {
        // Not supported
    }

    override fun getUserContext(): Any? = null

    override fun getResponse(): MqttWireMessage? = null

    override fun isComplete(): Boolean = false
}
