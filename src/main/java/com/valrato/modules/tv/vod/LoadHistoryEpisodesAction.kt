/*
 * Fetches episode history for a GetVodDetail event's id; other events fail the cast.
 */
package com.valrato.modules.tv.vod

internal suspend fun VodDetailViewModel.loadHistoryEpisodesAction(
    event: VodDetailViewModel.UiEvent,
) = userUseCase.getHistoryEpisodesVodByIdUseCase.invoke(
    id = (event as VodDetailViewModel.UiEvent.GetVodDetail).id,
)
