/*
 * Stores a live DRM key keyed by the current channel id (an empty string when no channel is set)
 * and the last segment of the view model's bitrate id.
 */
package com.valrato.modules.tv.live

internal suspend fun insertDrmKey(fragment: LiveTvFragment, drmKey: ByteArray) {
    fragment.getLiveTvViewModel().drmHelper.insertDrmKeyLive(
        LiveTvFragment.currentChannelDetail?.id ?: "",
        fragment.extractLastSegment(fragment.getLiveTvViewModel().bitrateId),
        drmKey
    )
}
