/*
 * Fetches the TV channel data through the view model's channel use case and returns the Result as
 * is.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.tv.TvData

class FetchChannels(
    private val model: LiveTvViewModel
) {
    suspend operator fun invoke(): Result<TvData> {
        return model.tvUseCase.getTvChannelUseCase()
    }
}
