/*
 * Implements MqttApi by fetching the MQTT config through MqttUseCase and reducing the result to
 * two flags.
 */
package com.valrato.modules.tv.handler.limit_ccu

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.MqttUseCase
import com.valrato.modules.ping_ccu.api.MqttApi

import javax.inject.Inject

class GetMqttConfigHandler @Inject constructor(
    private val mqttUseCase: MqttUseCase
) : MqttApi {
    override suspend fun getMqttConfig(): Pair<Boolean, Boolean> {
        return when (val result = mqttUseCase.getMqttConfigUseCase()) {
            is Result.Success -> {
                val config = result.data
                Pair(true, config.disableMQTT)
            }
            else -> {
                // Any non-success result gives (false, false), so a false second flag means
                // nothing unless the first flag is true.
                Pair(false, false)
            }
        }
    }
}
