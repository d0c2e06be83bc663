/*
 * Asks the DRM helper for the live key for this stream id and bitrate, and gives an empty string
 * on any non-success result.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result

internal suspend fun fetchDrmKey(
    model: BlockViewModel,
    event: BlockViewModel.UiEvent.GetLiveTvStream
): String {
    val drmKeyRes = model.drmHelper.getDrmKeyLive(event.id, event.idBitrate)
    val drmKey = if (drmKeyRes is Result.Success) drmKeyRes.data.key else ""
    return drmKey
}
