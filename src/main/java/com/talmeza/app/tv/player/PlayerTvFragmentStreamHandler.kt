package com.talmeza.app.tv.player

import android.net.Uri
import com.talmeza.modules.core.remote.response.StreamResponse
import com.soltetia.sdk.Peer5Sdk

/**
 * Decides how a channel stream response is played.
 */
class PlayerTvFragmentStreamHandler(
    val fragment: PlayerTvFragment,
    val streamCallback: PlayerTvFragmentChannelStream3,
    val response: StreamResponse
) : () -> Unit {
    override fun invoke() {
        handleStream()
    }

    /**
     * The ping stream is released first on every path. A true status plays multicast, merchant
     * streams take the decode path, and otherwise checkStreamAccess decides.
     */
    fun handleStream() {
        fragment.releasePingStream()
        if (response.status) {
            fragment.hideErrorInPlayer()
            fragment.setStreamRequested(false)
            if (fragment.player?.isReady() == true) {
                fragment.player?.release()
            }
            fragment.player?.setReady(false)
            fragment.player?.onDetach()
            if (fragment.channelDetail?.enableP2P == true) {
                // The wrapped URL is written back to channelDetail.multicast, so later reads see
                // it.
                fragment.channelDetail?.multicast = Peer5Sdk.getPeer5StreamUrl(fragment.channelDetail?.multicast)
            }
            fragment.player?.load(Uri.parse(fragment.channelDetail?.multicast))
            fragment.player?.prepare()
            return
        }
        // This path returns before hideErrorInPlayer. Playback continues through the session and
        // encryption callbacks.
        if (fragment.isQnetMerchant(fragment.channelDetail?.vipPlan == true, response.data.token)) {
            fragment.setStreamRequested(false)
            fragment.decodeHBOStream(response.data.userAgent, PlayerTvFragmentSessionCreated(this), PlayerTvFragmentEncryptionError(this))
            return
        }
        fragment.hideErrorInPlayer()
        // A code of 1 only hides loading, and other codes do nothing.
        when (fragment.checkStreamAccess(response)) {
            0 -> {
                fragment.playPingStream?.stopPing()
                streamCallback.onStreamResponse(response)
            }
            1 -> {
                fragment.hideLoadingInPlayer(true)
            }
            2 -> {
                fragment.setStreamRequested(false)
                streamCallback.onStreamResponse(response)
            }
        }
    }
}
