/*
 * Checks multicast access by passing the live event's id and the view model's event id to the
 * model's use case.
 */
package com.valrato.modules.tv.live.view

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.CheckAccessContent
import com.valrato.modules.tv.live.view.EventViewModel.UiEvent

class MulticastAccessChecker(private val model: EventViewModel,private val event: UiEvent) {
    suspend operator fun invoke():Result<CheckAccessContent> {
        // Throws ClassCastException for any other event type.
        return model.checkAccessContentMulticastUseCase(
            (event as UiEvent.GetStreamEventLive).id, model.eventId()
        )
    }
}
