package com.valrato.modules.tv.handler

/**
 * Suspends while the flow is collected, passing each emission to UiStateCollector.
 */
suspend fun BlockFragment.collectUiState() {
    viewModel.uiState.collect(UiStateCollector(this))
}
