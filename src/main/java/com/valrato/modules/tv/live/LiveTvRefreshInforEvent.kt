/*
 * Adapts LiveTvFragment to LiveTvTrackingProxy's RefreshInforEvent interface, so tracking code can
 * ask for playback state whenever it needs it. Channel, channel detail, schedule and channel list
 * are read through the LiveTvFragment class itself. Cast state, network type, preview state,
 * player, tracking objects, user playback, codec manager and view model come from the fragment
 * instance given here. Every method reads its value at call time, and the only field is the
 * fragment, so each answer follows the fragment's current state.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.TvChannelDetail
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.live.tracking.LiveTvTrackingProxy
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform

class LiveTvRefreshInforEvent(private val fragment: LiveTvFragment) : LiveTvTrackingProxy.RefreshInforEvent {
    override fun channelDetail(): TvChannelDetail? {
        return LiveTvFragment.currentChannelDetail2
    }

    override fun currentChannel(): TvChannel? {
        return LiveTvFragment.currentChannel2
    }

    override fun currentSchedule(): TvSchedule? {
        return LiveTvFragment.currentSchedule2
    }

    override fun isFromCast(): Boolean {
        return fragment.castConnectHandler.isFromCast()
    }

    override fun isMulticastNetwork(): Boolean {
        // Reports a multicast network exactly when the fragment says it is on Ethernet.
        return fragment.isEthernet()
    }

    override fun isPreviewVideo(): Boolean {
        // With no preview provider, the stream counts as not a preview.
        return fragment.previewVideoProvider?.isPreviewVideo() ?: false
    }

    override fun listChannel(): List<TvChannel> {
        return LiveTvFragment.channels
    }

    override fun platform(): Platform {
        return fragment.platform
    }

    override fun player(): PlayerFacade? {
        // player is lateinit; report null until it has been set
        return try {
            fragment.player
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    }

    override fun trackingInfor(): Infor {
        return fragment.trackingInfor
    }

    override fun trackingProxy(): TrackingProxy {
        return fragment.trackingProxy
    }

    override fun userPlayback(): UserPlaybackLive? {
        return fragment.userPlayback
    }

    override fun videoCodecManager(): VideoCodecConfigManager {
        return fragment.videoCodecConfigManager
    }

    override fun viewModel(): LiveTvViewModel {
        return fragment.getLiveTvViewModel()
    }

}
