/*
 * Adapts EventPlayerFragment to the tracking refresh interface. Each method reads the matching
 * fragment property when it is called, so tracking sees the fragment's current state rather than a
 * copy taken at construction. Nullable results pass the fragment's null straight through.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.event.tracking.EventTrackingProxy
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform

class EventRefreshInforEvent(
    private val playerFragment: EventPlayerFragment
) : EventTrackingProxy.RefreshInforEvent {

    override fun isFromCast(): Boolean = playerFragment.castConnectHandler.isFromCast

    /**
     * A null preview provider counts as not a preview, because only an explicit true from
     * isPreviewVideo passes the == true check.
     */
    override fun isPreviewVideo(): Boolean =
        playerFragment.previewVideoProvider?.isPreviewVideo() == true

    override fun platform(): Platform = playerFragment.platform

    override fun player(): PlayerFacade = playerFragment.player

    override fun streamProvider(): EventPlayerFragment.StreamProvider? = playerFragment.streamProvider

    override fun trackingInfor(): Infor = playerFragment.trackingInfor

    override fun trackingProxy(): TrackingProxy = playerFragment.trackingProxy

    /**
     * The interface's tvLiveDetail slot is filled from the fragment's contentEvent.
     */
    override fun tvLiveDetail(): ContentEvent? = playerFragment.contentEvent

    override fun userPlayback(): UserPlaybackLive? = playerFragment.userPlaybackLive

    override fun userProfile(): UserProfile? = playerFragment.userProfile

    override fun videoCodecManager(): VideoCodecConfigManager = playerFragment.videoCodecConfigManager

    override fun viewModel(): EventViewModel = playerFragment.eventViewModel

}
