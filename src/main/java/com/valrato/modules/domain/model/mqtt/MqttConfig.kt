/*
 * Bundles MQTT connection settings into one immutable value; disableMQTT stays false unless a
 * caller passes true.
 */
package com.valrato.modules.domain.model.mqtt

data class MqttConfig(
    val serverUri: String,
    val accessToken: String,
    val tokenExpiredTime: Long,
    val qosLevel: Int,
    val keepAlive: Int,
    val connectionTimeOut: Int,
    val autoReconnect: Boolean,
    val minRetryInterval: Int,
    val maxRetryInterval: Int,
    val disableMQTT: Boolean = false
)
