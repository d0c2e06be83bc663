/*
 * Prepares the VOD player once a delay completes: the callback resets the delay handler it was
 * given, then passes the stream and the UI state's stream to preparePlayerVod.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.domain.model.Stream
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.util.fplay.log.Logger

class VodPreparePlayerCallback(
    private val handler: IDelayHandler,
    private val playerFragment: EventPlayerFragment,
    private val stream: Stream,
    private val state: EventViewModel.EventStreamVodUiState
) : IDelayHandler.Callback {

    override fun onSuccess() {
        // The reset runs first, so the handler is already cleared by the time preparePlayerVod
        // starts.
        handler.reset()
        Logger.debug("EventPlayerFragment --> VOD --> preparePlayerJob --> DELAY COMPLETED")
        playerFragment.preparePlayerVod(stream, state.stream)
    }

}
