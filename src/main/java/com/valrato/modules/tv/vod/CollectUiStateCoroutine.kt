/*
 * Suspends while collecting the view model's UI state into a UiStateCollector.
 */
package com.valrato.modules.tv.vod

import kotlinx.coroutines.CoroutineScope

private suspend fun VodDetailFragment.CollectUiStateCoroutine(coroutineScope: CoroutineScope) {
    viewModel.uiState.collect(UiStateCollector(this, coroutineScope))
}
