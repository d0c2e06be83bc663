/*
 * Looks up an event that is not yet finished by its id and turns the repository record into
 * BlockEventTriggerData inside a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.event_trigger.toBlockEventTriggerData
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetEventUnFinishedUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {
    suspend operator fun invoke(eventId: String): Result<BlockEventTriggerData?> {
        return eventTriggerRepository.getEventTriggerUnfinished(eventId = eventId).toResult {
            // The safe call lets a missing record stay null instead of reaching
            // toBlockEventTriggerData, so callers must read null as no unfinished event.
            it?.toBlockEventTriggerData()
        }
    }
}
