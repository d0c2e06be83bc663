/*
 * Fetches the public IP address from the utils repository as a Result of String.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetIpPublicUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(): Result<String> {
        return utilsRepository.getIpPublic().toResult {
            // This is an identity mapping, so the repository payload passes through unchanged.
            it
        }
    }
}
