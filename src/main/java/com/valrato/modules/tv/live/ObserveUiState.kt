/*
 * Suspends while collecting the view model's uiState, passing each emission to an
 * ObserverDataCollector.
 */
package com.valrato.modules.tv.live

import kotlinx.coroutines.CoroutineScope

suspend fun observeUiState(fragment: LiveTvFragment, coroutineScope: CoroutineScope) {
    fragment.getLiveTvViewModel().uiState.collect(ObserverDataCollector(fragment, coroutineScope))
}
