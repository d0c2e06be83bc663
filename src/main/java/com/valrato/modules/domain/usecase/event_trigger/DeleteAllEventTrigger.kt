/*
 * Clears all stored event-trigger history through the repository and hands its Int outcome back in
 * a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class DeleteAllEventTrigger @Inject constructor(private val eventTriggerRepository: EventTriggerRepository) {
    suspend operator fun invoke(): Result<Int> {
        // The identity mapper keeps the repository's Int as it is, so only the wrapper changes.
        return eventTriggerRepository.deleteAllEventTriggerHistory().toResult { it }
    }
}
