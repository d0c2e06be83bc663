/*
 * Saves MQTT option settings for modes 2 and 3 through the repository. Each mode has a
 * waiting-approval time and a backup-API flag, and the call runs on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.mqtt

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UpdateMqttOptionsConfigUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit> = withContext(dispatcher) {
        // The arguments are positional, and each mode's pair has the same types, so swapping mode
        // 2 and mode 3 values still compiles. The empty lambda drops the payload, so success
        // carries only Unit.
        utilsRepository.updateMqttOptionsConfig(
            mqttMode2WaitingApprovalTime,
            mqttMode2EnableBackupApi,
            mqttMode3WaitingApprovalTime,
            mqttMode3EnableBackupApi
        ).toResult { }
    }
}
