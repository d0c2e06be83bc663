/*
 * Gives the ads handler content identifiers taken from the current channel state shared on
 * LiveTvFragment. Episode, reference episode and playlist identifiers are always empty.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.tv.handler.AdsHandler

class BindAdsContentInformation() : AdsHandler.EventsListener.ContentInformation {

    override val contentId: String get() {
        // Uses the channel id, then its name, then empty when no channel is set.
        return LiveTvFragment.currentChannel?.id ?: LiveTvFragment.currentChannel?.name ?: ""
    }

    override val episodeId: String get() {
        return ""
    }

    override val refEpisodeId: String get() {
        return ""
    }

    override val refItemId: String get() {
        return LiveTvFragment.currentChannelDetail2?.refId ?: ""
    }

    override val refPlaylistId: String get() {
        return ""
    }

}
