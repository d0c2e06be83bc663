/*
 * Fetches a VOD stream for a Vod UI event through the view model's movies use case.
 */
package com.valrato.modules.tv.features.login

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream

internal suspend fun VodStreamSuspendLambda(
    model: LoginViewModel,
    uiEvent: LoginViewModel.UiEvent.Vod,
): Result<Stream> {
    // Passes id, episodeId and bitrateId in that order, then an empty string.
    return model.moviesUseCase.getVodStreamUseCase.invoke(uiEvent.id, uiEvent.episodeId, uiEvent.bitrateId, "")
}
