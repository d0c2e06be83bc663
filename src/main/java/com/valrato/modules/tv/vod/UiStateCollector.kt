package com.valrato.modules.tv.vod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each UiState of VodDetailViewModel to the VOD detail screen; it collects in the given scope.
 */
class UiStateCollector(
    private val fragment: VodDetailFragment,
    private val coroutineScope: CoroutineScope
) : FlowCollector<VodDetailViewModel.UiState> {
    override suspend fun emit(value: VodDetailViewModel.UiState) {
        value.vodDetailUiState?.let { fragment.bindVodDetail(it) }
        value.vodStreamUiState?.takeIf { !it.loading }?.let { fragment.bindVodStream(it) }
        value.shoppertainmentListUiState?.takeIf { !it.loading }?.let { state ->
            state.data?.let { fragment.bindShoppertainmentList(it) }
            fragment.askPendingStream()
        }
    }
}
