/*
 * Sends just the MQTT enable flag to UtilsRepository on the injected dispatcher. It returns a
 * Result<Unit>, and the empty toResult lambda discards the response body.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateMqttEnableConfigUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(enableMqtt: Boolean): Result<Unit> = withContext(dispatcher) {
        utilsRepository.updateEnableMqttConfig(enableMqtt = enableMqtt).toResult { }
    }
}
