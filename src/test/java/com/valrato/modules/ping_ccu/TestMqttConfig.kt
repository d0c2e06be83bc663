/*
 * Builds the MqttConfigProvider for the MQTT tests: fixed ids and token, QoS 1, no automatic
 * reconnect, and no random retry spread.
 */
package com.valrato.modules.ping_ccu

import com.valrato.modules.ping_ccu.api.MqttConfigProvider

/** The client settings the MQTT tests connect with to the broker at [uri], without automatic reconnects. */
fun testMqttConfig(uri: String, deviceId: String, keepAliveTime: Int = 60, connectionTimeout: Int = 10) =
    object : MqttConfigProvider {
        // PingCcuMqttTest expects the client id smart-tv-normal__box-1, which is the platform id
        // and this device id joined.
        override fun getDeviceId() = deviceId
        override fun getPlatformId() = "smart-tv-normal"
        override fun getAccessToken() = "token"
        override fun getServerUri() = uri
        override fun getTokenExpiredTime() = 0L
        override fun isAutomaticReconnectEnabled() = false
        override fun getQos() = 1
        override fun getConnectionTimeout() = connectionTimeout
        override fun getKeepAliveTime() = keepAliveTime
        override fun getMqttRetryRandom() = 0
        override fun getMinRetryInterval() = 5
        override fun getMaxRetryInterval() = 60
    }
