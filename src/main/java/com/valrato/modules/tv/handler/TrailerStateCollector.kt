/*
 * Forwards each TrailerState from the view model to the fragment's handleTrailerState, logging the
 * state first. Any Exception thrown is logged and swallowed, so one failing state does not end
 * collection of the flow.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class TrailerStateCollector(private val fragment: BlockFragment)
    : FlowCollector<BlockViewModel.TrailerState> {
    override suspend fun emit(value: BlockViewModel.TrailerState) {
        onTrailerState(value)
    }

    private suspend fun onTrailerState(value: BlockViewModel.TrailerState) {
        try {
            Logger.debug("Trailer -> Observer -> " + value)
            fragment.handleTrailerState(value)
        } catch (e: Exception) {
            Logger.debug("Trailer -> Observer -> " + e)
        }
    }
}
