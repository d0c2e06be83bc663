/*
 * Stream-response callback that discards its argument; ChannelObserver hands it to ResourceProxy
 * right before StreamLoadedLambda.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.StreamResponse

object IgnoreResponseFallbackLambda : (StreamResponse)->Unit {
    override fun invoke(p1: StreamResponse) {

        ignoreResponse (p1)
    }

    private fun ignoreResponse(it: StreamResponse) {

        // DO NOTHING
    }
}
