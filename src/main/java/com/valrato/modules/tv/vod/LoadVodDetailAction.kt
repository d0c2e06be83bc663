/*
 * Requests VOD detail by a GetVodDetail event's id and dataType; other events fail the cast.
 */
package com.valrato.modules.tv.vod

internal suspend fun VodDetailViewModel.loadVodDetailAction(
    event: VodDetailViewModel.UiEvent,
) = moviesUseCase.getVodDetailUseCase.invoke(
    id = (event as VodDetailViewModel.UiEvent.GetVodDetail).id,
    dataType = event.dataType,
)
