/*
 * Marks an event as skipped through the repository and returns the repository's Int unchanged
 * inside a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class UpdateEventTriggerSkipUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {

    /**
     * The eventId is passed on as given, without checks.
     */
    suspend operator fun invoke(eventId: String): Result<Int> {
        val skipData = eventTriggerRepository.updateEventToSkipInBlock(eventId)
        return skipData.toResult {
            this
        }
    }
}
