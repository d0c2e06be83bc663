/*
 * Fetches firmware information from the utils repository and wraps the mapped FirmwareInformation
 * model in a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.domain.model.util.toFirmwareInformation
import javax.inject.Inject

class GetFirmwareInformationUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    /**
     * There is no withContext here, so the repository call runs in the caller's coroutine context.
     */
    suspend operator fun invoke(): Result<FirmwareInformation> {
        return utilsRepository.getFirmwareInformation().toResult {
            it.toFirmwareInformation()
        }
    }
}
