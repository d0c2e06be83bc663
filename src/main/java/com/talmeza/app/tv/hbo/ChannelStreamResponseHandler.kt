/*
 * Decides how a received stream starts playing. A qualifying merchant's session goes through HBO
 * stream decoding with success and error callbacks; any other stream starts tracking and plays
 * directly.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.StreamResponse

class ChannelStreamResponseHandler(
    internal val fragment: HBOPlayerTvFragment,
    internal val streamCallback: PlayStreamCallback
) {
    fun onStreamResponse(data: StreamResponse) {
        // The socket is updated before either branch runs.
        fragment.updateSocket()
        // A null channelDetail or a null verimatrix flag counts as not VIP.
        val isVip = fragment.channelDetail?.verimatrix == true
        if (fragment.isQnetMerchant(isVip, data.data.merchant)) {
            fragment.decodeHBOStream(
                data.data.seesionId,
                StartPlaybackWithSessionCallback(this, data),
                ShowSessionErrorCallback(this)
            )
        } else {
            fragment.initTrackingSession()
            streamCallback.playStream(data)
        }
    }
}
