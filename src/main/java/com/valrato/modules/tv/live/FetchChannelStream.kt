/*
 * Requests the stream for the channel in a GetTvChannelStream event through the view model's
 * stream use case and returns its Result unchanged.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.tv.live.LiveTvViewModel.UiEvent

class FetchChannelStream(
    private val model: LiveTvViewModel,
    private val event: UiEvent
) {
    suspend operator fun invoke(): Result<Stream> {
        val e = event as UiEvent.GetTvChannelStream
        // The last two arguments are fixed as false and true rather than taken from the event.
        return model.tvUseCase.getTvChannelStreamUseCase(
            e.id,
            e.bitrateId,
            e.isFullHd,
            e.dataType,
            false,
            true
        )
    }
}
