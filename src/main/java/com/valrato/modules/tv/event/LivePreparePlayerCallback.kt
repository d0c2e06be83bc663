/*
 * Holds a live stream and its UI state until a delay handler reports success, then starts player
 * preparation for that stream.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.domain.model.Stream
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.util.fplay.log.Logger

class LivePreparePlayerCallback(
    private val playerFragment: EventPlayerFragment,
    private val stream: Stream,
    private val state: EventViewModel.EventStreamLiveTVUiState
) : IDelayHandler.Callback {

    override fun onSuccess() {
        Logger.debug("EventPlayerFragment --> Live --> preparePlayerJob --> DELAY COMPLETED")
        // Passes both the given stream and the stream held in the UI state to preparePlayer2.
        playerFragment.preparePlayer2(stream, state.stream)
    }
}
