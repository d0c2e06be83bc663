/*
 * Chooses between a preroll and direct playback. Only when Utils.isLollipopOrLater is true and
 * enableAds is 1 does a preroll run, and both of its callbacks rerun handleStream. Retrying is
 * disabled afterwards on every path.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.util.Utils

/**
 * Shows the preroll before the stream when the channel requires it.
 */
class PlayerTvFragmentVipAccess(
    private val fragment: PlayerTvFragment,
    val handler: PlayerTvFragmentStreamHandler
) : () -> Unit {
    override fun invoke() {
        checkVipAccess()
    }

    fun checkVipAccess() {
        if (Utils.isLollipopOrLater(fragment.context)) {
            // The && short-circuits, so initTrackingSession runs only for ad-enabled channels, and
            // a false result skips the preroll.
            if (fragment.channelDetail?.enableAds == 1 && fragment.initTrackingSession()) {
                fragment.showPreroll(fragment.prefs, fragment.channelDetail?.websiteUrl ?: "",
                    if (fragment.channelDetail?.enableAds == 0) "Vip" else "Free",
                    PlayerTvFragmentFallbackStreamRetry(this),
                    PlayerTvFragmentFallbackStream(this),
                    isStreaming = true
                )
            } else {
                handler.handleStream()
            }
        } else {
            handler.handleStream()
        }
        fragment.setAllowRetry(false)
    }
}
