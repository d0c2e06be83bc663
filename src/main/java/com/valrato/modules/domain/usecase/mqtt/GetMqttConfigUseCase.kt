/*
 * Loads the MQTT configuration through UsersRepository on the injected dispatcher, maps the
 * response to MqttConfig inside the toResult lambda, and returns it as a Result. The connection
 * values are written to SharedPreferences only when MQTT is not disabled, so a disabled config
 * leaves any earlier stored values unchanged.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.mqtt.MqttConfig
import com.valrato.modules.domain.model.mqtt.toMqttConfig
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetMqttConfigUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<MqttConfig> = withContext(dispatcher) {
        usersRepository.getMqttConfig().toResult { response ->
            val config = response.toMqttConfig()
            // Both branches return the same config; this check only decides whether it is saved.
            if (config.disableMQTT) {
                return@toResult config
            } else {
                // The nine values are passed by position, so their order must match
                // saveMqttConfig's parameters, and a swap between two values of the same type
                // would still compile.
                sharedPreferences.saveMqttConfig(
                    config.autoReconnect,
                    config.qosLevel,
                    config.keepAlive,
                    config.connectionTimeOut,
                    config.tokenExpiredTime,
                    config.accessToken,
                    config.serverUri,
                    config.minRetryInterval,
                    config.maxRetryInterval
                )
                return@toResult config
            }
        }
    }
}
