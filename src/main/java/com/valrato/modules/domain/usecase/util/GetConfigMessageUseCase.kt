/*
 * Requests the message config for the given key and reports only success or failure, since the
 * response body is mapped to Unit.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetConfigMessageUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(key: String): Result<Unit> =
        utilsRepository.getMessageConfig(key).toResult {}
}
