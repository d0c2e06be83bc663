/*
 * Requests the channel stream for a live event from the model's use case, returning its Result
 * unchanged.
 */
package com.valrato.modules.tv.live.view

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.tv.live.view.EventViewModel.UiEvent
import com.valrato.modules.util.fplay.log.Logger

class StreamFetcher(private val model: EventViewModel,private val event: UiEvent) {
    suspend operator fun invoke(): Result<Stream> {
        Logger.debug("EventViewModel --> GetStreamEventLive --> getStream --> calling API...")
        // The cast smart-casts event for the later arguments; both boolean flags are always passed
        // as true.
        return model.tvUseCase.getTvChannelStreamUseCase(
            (event as UiEvent.GetStreamEventLive).id,
            event.bitrateId,
            event.isFullHd,
            event.dataType,
            true,
            true,
            model.eventId()
        )
    }

}
