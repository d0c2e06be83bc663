/*
 * Attaches a lazily created LiveScoreAdapter to the live-score grid in a Request, hands it the
 * stored listener, and clears the grid's adapter on destroy. Data arrives through submit whether
 * or not a view is bound.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.adapter.LiveScoreAdapter
import com.valrato.modules.tv.sport.model.LiveScore
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

class LiveScoreProxy {

    private val adapter: LiveScoreAdapter by lazy {
        LiveScoreAdapter()
    }
    private lateinit var request: Request
    private var eventsListener: IEventListener<LiveScore>? = null

    fun addEventsListener(eventsListener: IEventListener<LiveScore>) {
        this.eventsListener = eventsListener
    }

    fun destroyViews() {
        if (::request.isInitialized) {
            request.vgvLiveScores?.also {
                it.adapter = null
            }
            request.vgvLiveScores = null
        }
    }

    fun initViews(request: Request) {
        this.request = request
        request.vgvLiveScores?.also {
            if (it.adapter != adapter) {
                // The listener reaches the adapter only here, when the adapter is first attached.
                // addEventsListener must therefore be called before initViews to take effect.
                adapter.setEventsListener(eventsListener)
                it.adapter = adapter
            }
        }
    }

    fun submit(liveScores: List<LiveScore>, doneTask: Runnable? = null) {
        adapter.refresh(liveScores, doneTask)
    }

    data class Request(
        var vgvLiveScores: IVerticalGridView?
    )
}
