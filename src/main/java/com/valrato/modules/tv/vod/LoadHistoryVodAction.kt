/*
 * Fetches VOD history for a GetPlaylist event's id; other events fail the cast.
 */
package com.valrato.modules.tv.vod

internal suspend fun VodDetailViewModel.loadHistoryVodAction(
    event: VodDetailViewModel.UiEvent,
) = userUseCase.getHistoryVodByIdUseCase.invoke(
    id = (event as VodDetailViewModel.UiEvent.GetPlaylist).id,
)
