package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.StreamResponse

class ChannelStreamResponseHandler(
    private val fragment: HBOPlayerTvFragment,
    private val streamPlayer: ChannelStreamPlayer
) {
    fun onStreamResponse(data: StreamResponse) {
        fragment.updateSocket()
        val isVip = fragment.channelDetail?.verimatrix == true
        // A null enableP2P flag is passed as an empty string, so the check always gets a value.
        if (fragment.isStreamAllowed(isVip, data.data.enableP2P ?: "")) {
            fragment.playStreams(
                data.data.streams,
                ChannelSessionPlayback(this, data),
                ChannelSessionError(this)
            )
        } else {
            // Tracking is prepared before the fallback player starts.
            fragment.prepareTracking()
            streamPlayer.playStream(data)
        }
    }
}
