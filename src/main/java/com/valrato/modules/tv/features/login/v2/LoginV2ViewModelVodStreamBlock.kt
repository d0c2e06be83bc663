/*
 * Fetches the VOD stream for a Vod event's id, episode and bitrate through moviesUseCase, passing
 * an empty final argument.
 */
package com.valrato.modules.tv.features.login.v2

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream

internal suspend fun LoginV2ViewModel.prepareBlock(uiEvent: LoginV2ViewModel.UiEvent.Vod): Result<Stream> {
    return moviesUseCase.getVodStreamUseCase(uiEvent.id, uiEvent.episodeId, uiEvent.bitrateId, "")
}
