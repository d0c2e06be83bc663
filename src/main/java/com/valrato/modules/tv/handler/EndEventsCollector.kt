/*
 * Reacts to end-events states from the fragment's events handler. A state that has an update and
 * is not a page refresh pushes its blocks into the block adapter, and the adapter's refresh
 * callback then checks those same blocks again for ended events.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.lifecycleScope
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class EndEventsCollector(private val fragment: BlockFragment)
    : FlowCollector<EventsHandler.EndEventsState?> {
    override suspend fun emit(value: EventsHandler.EndEventsState?) {
        onEndEventsState(value)
    }

    private suspend fun onEndEventsState(value: EventsHandler.EndEventsState?) {
        Logger.debug("EndEvents -> Collect -> " + value)
        value?.takeIf { it.hasUpdate() }?.let {
            if (it.isRefreshPage()) {
                Logger.debug("EndEvents -> Collect -> RefreshPage")
            }
            else {
                Logger.debug("EndEvents -> Collect -> BlockChange")
                // The recheck goes in as the lambda passed to refresh, so it runs when the adapter
                // invokes it rather than inline here.
                fragment.blockAdapter.refresh(it.blocks()) {
                    refreshEndEvents(fragment, it)
                }
            }
        }
    }

    private fun refreshEndEvents(
        fragment: BlockFragment,
        value: EventsHandler.EndEventsState
    ) {
        // Does nothing while the binding is null, and the recheck is launched in the view
        // lifecycle scope, so it is tied to the fragment's view.
        fragment.binding?.run {
            val blocks = value.blocks()
            if (!blocks.isNullOrEmpty())
                fragment.eventsHandler.checkEndEvents(
                    fragment.viewLifecycleOwner.lifecycleScope,
                    blocks
                )
        }
    }
}
