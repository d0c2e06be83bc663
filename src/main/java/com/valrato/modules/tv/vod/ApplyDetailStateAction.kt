/*
 * Writes a loaded VOD detail into the main UI state: loading ends, block lists are copied element
 * by element, and cast history merges with the history data of a successful result.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.HistoryVod
import kotlinx.coroutines.flow.update

internal fun VodDetailViewModel.applyDetailStateAction(
    state: VodDetailViewModel.UiState,
    detail: VodDetail,
    event: VodDetailViewModel.UiEvent,
    result: Result<HistoryVod?>,
) {
    // The new value is built from the captured state, not from the flow's current value.
    mainState.update {
        // A null vodDetailUiState stays null, so the detail is dropped; an event other than
        // GetVodDetail throws on the cast.
        state.copy(
            vodDetailUiState = state.vodDetailUiState?.copy(
                loading = false,
                vodDetail = detail.copy(
                    allBlocks = detail.allBlocks.map { it.copy() },
                    block = detail.block.map { it.copy() },
                ),
                historyVod = mergeCastHistory(
                    (event as VodDetailViewModel.UiEvent.GetVodDetail).cast,
                    (result as? Result.Success)?.data,
                ),
            ),
        )
    }
}
