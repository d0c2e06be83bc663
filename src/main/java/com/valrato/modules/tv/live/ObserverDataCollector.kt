package com.valrato.modules.tv.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of LiveTvViewModel to the live TV screen, for as long as coroutineScope (the
 * screen's started lifecycle) runs.
 */
class ObserverDataCollector(
    private val fragment: LiveTvFragment,
    private val coroutineScope: CoroutineScope
) : FlowCollector<LiveTvViewModel.UiState> {
    override suspend fun emit(value: LiveTvViewModel.UiState) {
        value.tvChannelUiState?.let(fragment::bindTvChannel)
        value.tvChannelRecommendationUiState?.let(fragment::bindTvChannelRecommendation)
        value.tvChannelDetailUiState?.let(fragment::bindTvChannelDetail)
        value.tvScheduleUiState?.let(fragment::bindTvSchedule)
        value.tvChannelStreamUiState?.let(fragment::bindTvChannelStream)
        value.tvScheduleStreamUiState?.let(fragment::bindTvScheduleStream)
    }
}
