/*
 * Checks OTT access by passing the live event's id and the view model's event id to the model's
 * OTT use case.
 */
package com.valrato.modules.tv.live.view

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.CheckAccessContent
import com.valrato.modules.tv.live.view.EventViewModel.UiEvent

class OttAccessChecker(private val model: EventViewModel,private val event: UiEvent) {
    suspend operator fun invoke(): Result<CheckAccessContent> {
        // Returns the use case's Result unchanged; a non-live event throws ClassCastException.
        return model.checkAccessContentOTTUseCase(
            (event as UiEvent.GetStreamEventLive).id, model.eventId()
        )
    }

}
