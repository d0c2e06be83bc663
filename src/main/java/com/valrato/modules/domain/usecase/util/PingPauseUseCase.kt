/*
 * Reports a playback pause for one content item, sending its duration and position as strings, and
 * maps the reply into a Result of PingStream.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.toPingStream
import javax.inject.Inject

class PingPauseUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(contentId: String, duration: String, position: String): Result<PingStream> {
        // No dispatcher is injected, so this runs in the caller's coroutine context.
        return utilsRepository.pingPause(contentId, duration, position).toResult {
            toPingStream()
        }
    }
}
