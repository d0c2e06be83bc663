package com.valrato.modules.ping_ccu.mqtt.core

/**
 * The broker connection as MqttClient reports it through getConnectedState().
 */
sealed class ConnectionState {
    object Connected : ConnectionState()

    object Disconnected : ConnectionState()
}
