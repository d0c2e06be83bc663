package com.talmeza.app.tv.player

import android.net.Uri
import com.talmeza.modules.core.remote.response.StreamResponse
import com.soltetia.sdk.Peer5Sdk

/**
 * Decides how a channel stream response is played.
 */
class PlayerTvFragmentStreamHandler(
    val fragment: PlayerTvFragment,
    val streamCallback: PlayerTvFragmentChannelStreamPlayer,
    val response: StreamResponse
) : () -> Unit {
    override fun invoke() {
        handleStream()
    }

    /**
     * The ping stream is released first on every path. A multicast stream plays the channel's multicast, merchant
     * streams take the decode path, and otherwise checkStreamAccess decides.
     */
    fun handleStream() {
        fragment.releasePingStream()
        if (MulticastStreamCheck(response.data.url).isMulticastStream()) {
            fragment.hiddenLoadingInPlayer()
            fragment.streamRequested = false
            if (fragment.player?.isReady == true) {
                fragment.player?.release()
            }
            fragment.player?.isReady = false
            fragment.player?.onDetach()
            var multicastUrl = fragment.channelDetail?.multicast
            if (fragment.channelDetail?.enableP2P == true) {
                // The wrapped URL is kept local, so channelDetail.multicast keeps the original
                // URL.
                multicastUrl = Peer5Sdk.getPeer5StreamUrl(multicastUrl)
            }
            fragment.player?.load(Uri.parse(multicastUrl))
            fragment.player?.prepare()
            return
        }
        // This path returns before hideErrorInPlayer. Playback continues through the session and
        // encryption callbacks.
        if (fragment.isQnetMerchant(fragment.channelDetail?.verimatrix == true, response.data.merchant)) {
            fragment.streamRequested = false
            fragment.decodeHBOStream(response.data.seesionId, PlayerTvFragmentSessionCreated(this), PlayerTvFragmentEncryptionError(this))
            return
        }
        fragment.hiddenLoadingInPlayer()
        // A code of 1 only hides loading, and other codes do nothing.
        when (fragment.checkStreamAccess(response)) {
            0 -> {
                fragment.getPingStream()?.stopPingPlayHandler()
                streamCallback.onStreamResponse(response)
            }
            1 -> {
                fragment.hiddenLoadingInPlayer(true)
            }
            2 -> {
                fragment.streamRequested = false
                streamCallback.onStreamResponse(response)
            }
        }
    }
}
