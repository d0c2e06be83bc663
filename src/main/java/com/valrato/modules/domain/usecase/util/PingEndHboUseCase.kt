/*
 * Sends the end-of-playback ping for one content id through the utils repository and maps the
 * reply into a Result of PingHbo.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.toPingHbo
import javax.inject.Inject

class PingEndHboUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(contentId: String): com.valrato.modules.domain.model.Result<PingHbo> {
        // No dispatcher switch is made here, so the call runs in the caller's coroutine context.
        return utilsRepository.pingEndHbo(contentId).toResult {
            toPingHbo()
        }
    }
}
