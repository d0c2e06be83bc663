/*
 * Asks the utilities repository to refresh a token for a device name and access token, and maps
 * the reply to PingHbo.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.toPingHbo

import javax.inject.Inject

class RefreshTokenHboUseCase @Inject constructor (
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(
        deviceName: String,
        accessToken: String
    ): Result<PingHbo> {
        // Without a withContext, the repository call and the mapping run in whatever coroutine
        // context the caller is already on.
        return utilsRepository.refreshTokenHbo(
            deviceName,
            accessToken
        ).toResult {
            toPingHbo()
        }
    }
}
