package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.StreamResponse

/**
 * Receives each stream response and passes it through StreamHandler, then the VIP access check.
 */
class ChannelStreamHandler(val fragment: PlayerTvFragment, val streamPlayer: PlayerTvFragmentChannelStreamPlayer)  : (StreamResponse)->Unit {
    override fun invoke(p1: StreamResponse) {

        onStreamResponse (p1)
    }

    fun onStreamResponse(streamResponse: StreamResponse) {

        PlayerTvFragmentStreamHandler(fragment, streamPlayer, streamResponse).run {

            // The VIP check runs inside the stream handler scope and receives that handler, so it
            // starts only after the handler exists.
            PlayerTvFragmentVipAccess(fragment, this).run {

                checkVipAccess()
            }
        }
    }
}
