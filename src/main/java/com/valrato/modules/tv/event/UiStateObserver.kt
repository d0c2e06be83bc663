package com.valrato.modules.tv.event

/**
 * Collects the view model's UI state and hands each one to [UiStateCollector].
 *
 * Never returns: the shared flow does not complete.
 */
suspend fun EventPlayerFragment.observeUiState() {
    // Each call builds a fresh collector bound to this fragment.
    eventViewModel.uiState.collect(UiStateCollector(this))
}
