/*
 * Prepares a loaded VOD detail and publishes it: episode progress comes from history, the UI state
 * is set on the main thread, then blocks refresh from the same detail and captured state.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.HistoryVod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VodDetailViewModel.loadDetailAction(
    detailResult: Result<VodDetail>,
    historyResult: Result<HistoryVod?>,
    event: VodDetailViewModel.UiEvent,
    state: VodDetailViewModel.UiState,
) {
    // Any result other than Result.Success makes this cast throw.
    val processedDetail = (detailResult as Result.Success<VodDetail>).data.run {
        val episodeList = applyHistoryProgress(blockEpisode.episodes, historyResult, (event as VodDetailViewModel.UiEvent.GetVodDetail).cast)
        withEpisodes(this, episodeList)
    }
    withContext(Dispatchers.Main) {
        applyDetailStateAction(state, processedDetail, event, historyResult)
    }
    refreshBlocks(processedDetail, state)
}
