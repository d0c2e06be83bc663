/*
 * Posts a tracking event when instruction content shows: a shoppertainment guide event, or
 * otherwise a snack-bar event carrying the url.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.proxy.InstructionContentProxy

private class TrackingInstructionListener(
    private val fragment: VodDetailFragment
) : InstructionContentProxy.TrackingInstructionContentProxy {
    /**
     * Ids that are missing because no episode is current become empty strings; the snack-bar event
     * uses the episode's vodId for playlists and the view model id otherwise.
     */
    override fun trackingShowInstructionContent(url: String, isShoppertainment: Boolean) = when (isShoppertainment) {
        true -> fragment.vodTrackingProxy.postEventShowShoppertainmentGuide(
            fragment.trackingProxy,
            fragment.trackingInfor,
            fragment.currentEpisode?.episodeId ?: "",
            fragment.currentVodId
        )
        else -> fragment.vodTrackingProxy.postEventShowSnackBarContent(
            fragment.trackingProxy,
            fragment.trackingInfor,
            if (fragment.isVodPlaylist) fragment.currentEpisode?.vodId ?: "" else fragment.viewModel.id(),
            url
        )
    }
}
