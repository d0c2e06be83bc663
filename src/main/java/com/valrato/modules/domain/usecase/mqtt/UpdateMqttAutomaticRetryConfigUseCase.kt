/*
 * Sends only the automatic-retry part of the MQTT settings to UtilsRepository on the injected
 * dispatcher, and returns a Result<Unit> with the response body discarded. These are the retry
 * flag, the interval bounds and the random value.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateMqttAutomaticRetryConfigUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int,
    ): Result<Unit> = withContext(dispatcher) {
        // Named arguments keep the three Int values from being bound to the wrong parameters, and
        // the empty lambda maps the response to Unit.
        utilsRepository.updateMqttAutomaticRetryConfig(
            enableRetryMqtt = enableRetryMqtt,
            minRetryMqttInterval = minRetryMqttInterval,
            maxRetryMqttInterval = maxRetryMqttInterval,
            mqttRetryRandom = mqttRetryRandom
        ).toResult { }
    }
}
