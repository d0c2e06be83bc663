/*
 * Reads the current event trigger from the repository and maps it to the domain EventTriggerData
 * inside a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.domain.model.event_trigger.toEventTriggerData
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetEventTriggerDataUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {
    suspend operator fun invoke(): Result<EventTriggerData?> {
        // The Result type is nullable, but the value is mapped directly with toEventTriggerData,
        // without the safe call that the unfinished-event lookup uses.
        return eventTriggerRepository.getEventTrigger().toResult { it.toEventTriggerData() }
    }
}
