/*
 * Saves an event id with a Long date into the repository's trigger history and passes the Int
 * outcome back unchanged inside a Result, with the date's unit set by the caller.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class SaveEventTriggerHistoryUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {
    suspend operator fun invoke(eventId: String, date: Long): Result<Int> {
        return eventTriggerRepository.saveEventTriggerHistory(eventId, date).toResult { it }
    }
}
