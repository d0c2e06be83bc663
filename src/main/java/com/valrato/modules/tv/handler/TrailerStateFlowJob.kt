/*
 * Collects the view model's trailer state into a new TrailerStateCollector, suspending while
 * collection runs.
 */
package com.valrato.modules.tv.handler

class TrailerStateFlowJob(private val fragment: BlockFragment) {
    suspend fun collectTrailerState() {
        fragment.viewModel.trailerState.collect(TrailerStateCollector(fragment))
    }
}
