/*
 * Marks one event as finished by its id through the repository and hands the Int outcome back
 * unchanged inside a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class SaveEventToFinishUseCase @Inject constructor(private val eventTriggerRepository: EventTriggerRepository) {
    suspend operator fun invoke(eventId: String): Result<Int> {
        return eventTriggerRepository.updateEventToFinish(eventId).toResult { it }
    }
}
