/*
 * Requests a GetPlaylist event's playlist by id and dataType; other events fail the cast.
 */
package com.valrato.modules.tv.vod

internal suspend fun VodDetailViewModel.loadPlaylistAction(
    event: VodDetailViewModel.UiEvent,
) = moviesUseCase.getPlayListUseCase.invoke(
    id = (event as VodDetailViewModel.UiEvent.GetPlaylist).id,
    dataType = event.dataType,
)
