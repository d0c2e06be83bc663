/*
 * Bundles seven event-trigger and survey use cases into one injectable holder, so a caller takes a
 * single dependency and calls each use case through its property. It sets no order of calls and
 * holds no state beyond these references.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.event_trigger.DeleteAllEventTrigger
import com.valrato.modules.domain.usecase.event_trigger.GetEventTriggerDataUseCase
import com.valrato.modules.domain.usecase.event_trigger.GetSurveyDetailUseCase
import com.valrato.modules.domain.usecase.event_trigger.SaveEventToFinishUseCase
import com.valrato.modules.domain.usecase.event_trigger.SaveEventTriggerHistoryUseCase
import com.valrato.modules.domain.usecase.event_trigger.SubmitSurveyUseCase
import com.valrato.modules.domain.usecase.event_trigger.UpdateEventTriggerSkipUseCase

import javax.inject.Inject

/**
 * The injector supplies every constructor argument. Being a data class, it also gets equals,
 * hashCode, toString and copy based on all seven properties.
 */
data class EventTriggerUseCase @Inject constructor(
    val getSurveyDetailUseCase: GetSurveyDetailUseCase,
    val submitSurveyUseCase: SubmitSurveyUseCase,
    val getEventTriggerDataUseCase: GetEventTriggerDataUseCase,
    val saveEventTriggerHistoryUseCase: SaveEventTriggerHistoryUseCase,
    val saveEventToFinishUseCase: SaveEventToFinishUseCase,
    val updateEventTriggerSkipUseCase: UpdateEventTriggerSkipUseCase,
    val deleteAllEventTrigger: DeleteAllEventTrigger
)
