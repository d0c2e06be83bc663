/*
 * Sends the full set of MQTT settings to UtilsRepository on the injected dispatcher. These are the
 * enable flag, the retry flag, the retry bounds and random value, and each mode's approval wait
 * time and backup flag. The response payload is dropped, so callers get only a Result<Unit>.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateAllMqttConfigUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        enableMqtt: Boolean,
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int,
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean,
    ): Result<Unit> = withContext(dispatcher) {
        // Named arguments keep the many Int and Boolean values bound to the right repository
        // parameters, even if that signature lists them in another order. The empty toResult
        // lambda maps the response to Unit.
        utilsRepository.updateAllMqttConfig(
            enableMqtt = enableMqtt,
            enableRetryMqtt = enableRetryMqtt,
            minRetryMqttInterval = minRetryMqttInterval,
            maxRetryMqttInterval = maxRetryMqttInterval,
            mqttRetryRandom = mqttRetryRandom,
            mqttMode2WaitingApprovalTime = mqttMode2WaitingApprovalTime,
            mqttMode2EnableBackupApi = mqttMode2EnableBackupApi,
            mqttMode3WaitingApprovalTime = mqttMode3WaitingApprovalTime,
            mqttMode3EnableBackupApi = mqttMode3EnableBackupApi
        ).toResult { }
    }
}
