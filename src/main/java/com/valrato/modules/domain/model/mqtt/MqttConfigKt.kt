/*
 * Maps a remote MqttConfigResponse into MqttConfig, so a missing data block or fields that fail to
 * parse fall back to fixed defaults instead of throwing.
 */
@file:JvmName("MqttConfigKt")

package com.valrato.modules.domain.model.mqtt

import com.valrato.modules.data.model.remote.MqttConfigResponse

/**
 * Numbers arrive as strings: a null or non-numeric qos gives 2, keepAlive 60 and timeout 30. Both
 * flags are true only for the exact string "1".
 */
fun MqttConfigResponse.toMqttConfig(): MqttConfig {
    return MqttConfig(
        serverUri = data?.mqttUrl?.tcp ?: "",
        accessToken = data?.token ?: "",
        tokenExpiredTime = data?.expires?.toLongOrNull() ?: 0,
        qosLevel = data?.mqttOption?.qos?.toIntOrNull() ?: 2,
        keepAlive = data?.mqttOption?.keepAlive?.toIntOrNull() ?: 60,
        connectionTimeOut = data?.mqttOption?.connectionTimeout?.toIntOrNull() ?: 30,
        autoReconnect = data?.mqttOption?.automaticReconnect?.enable == "1",
        minRetryInterval = data?.mqttOption?.automaticReconnect?.minRetryInterval?.toIntOrNull() ?: 0,
        maxRetryInterval = data?.mqttOption?.automaticReconnect?.maxRetryInterval?.toIntOrNull() ?: 0,
        disableMQTT = data?.ctrlFlag == "1"

    )
}
