/*
 * Fetches the DRM key for a live stream event: the asset key if the event has an asset id,
 * otherwise the live channel key for its id and bitrate.
 */
package com.valrato.modules.tv.live.view

import com.valrato.modules.domain.model.Result
import com.valrato.modules.tv.live.view.EventViewModel.UiEvent
import com.valrato.modules.util.fplay.log.Logger

/**
 * Each cast throws ClassCastException unless the event is a GetStreamEventLive.
 */
class DrmKeyFetcher(private val event: UiEvent,private val model: EventViewModel) {
    suspend operator fun invoke(): String {
        // Repeats the asset id check only to log which source is requested.
        Logger.debug("EventViewModel --> GetStreamEventLive --> getDrmKey --> source: ${if ((event as UiEvent.GetStreamEventLive).assetId.isNotEmpty()) "AssetId" else "Live"}")
        // An asset id selects the asset key; without one the live channel key is requested
        val result = if ((event as UiEvent.GetStreamEventLive).assetId.isNotEmpty()) model.drmHelper.getDrmKey(
            (event as UiEvent.GetStreamEventLive).assetId
        ) else model.drmHelper.getDrmKeyLive(
            (event as UiEvent.GetStreamEventLive).id, (event as UiEvent.GetStreamEventLive).bitrateId
        )
        return if (result is Result.Success) {
            Logger.debug("EventViewModel --> GetStreamEventLive --> getDrmKey --> SUCCESS --> keyFound: true")
            result.data.key
        } else {
            // Every non-Success result returns an empty string instead of throwing.
            Logger.debug("EventViewModel --> GetStreamEventLive --> getDrmKey --> NOT_FOUND")
            ""
        }
    }
}
