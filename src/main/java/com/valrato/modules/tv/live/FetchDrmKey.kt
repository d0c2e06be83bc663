/*
 * Looks up the live DRM key for the channel id and bitrate carried in a GetTvChannelStream event.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.Result
import com.valrato.modules.tv.live.LiveTvViewModel.UiEvent

class FetchDrmKey(
    private val model: LiveTvViewModel,
    private val event: UiEvent,
) {
    suspend operator fun invoke(): String {
        val e = event as UiEvent.GetTvChannelStream
        val result = model.drmHelper.getDrmKeyLive(
            e.id,
            e.bitrateId
        )
        // Any result other than Success gives an empty string, and its error details are dropped.
        return if (result is Result.Success) result.data.key else ""
    }
}
