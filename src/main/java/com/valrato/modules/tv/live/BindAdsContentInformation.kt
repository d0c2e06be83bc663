package com.valrato.modules.tv.live

import com.valrato.modules.tv.handler.AdsHandler

class BindAdsContentInformation() : AdsHandler.EventsListener.ContentInformation {

    override fun getContentId(): String {
        // Uses the channel id, then its name, then an empty string when no channel is current.
        return LiveTvFragment.currentChannel?.id ?: LiveTvFragment.currentChannel?.name ?: ""
    }

    /**
     * Episode and playlist ids are always empty for this listener.
     */
    override fun getEpisodeId(): String {
        return ""
    }

    override fun getRefEpisodeId(): String {
        return ""
    }

    override fun getRefItemId(): String {
        // Empty when currentChannelDetail2 is null or has no refId.
        return LiveTvFragment.currentChannelDetail2?.refId ?: ""
    }

    override fun getRefPlaylistId(): String {
        return ""
    }

}
