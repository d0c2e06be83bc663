/*
 * Fetches recommended channels for the view model's channelId, which is read when invoke runs
 * rather than at construction, and returns the use case's Result.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.tv.TvChannel

class FetchRecommendedChannels(
    private val model: LiveTvViewModel
) {
    suspend operator fun invoke(): Result<List<TvChannel>> {
        return model.tvUseCase.getTvChannelRecommendationUseCase(model.channelId)
    }
}
