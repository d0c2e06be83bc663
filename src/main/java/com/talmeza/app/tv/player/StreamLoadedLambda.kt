/*
 * Hands a loaded stream response to the channel's ChannelStreamHandler and then logs the time
 * elapsed since the request began.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.remote.response.StreamResponse

class StreamLoadedLambda(private val outer: ChannelObserver) : (StreamResponse) -> Unit {
    override fun invoke(p1: StreamResponse) {

        onStreamLoaded(p1)
    }

    private fun onStreamLoaded(it: StreamResponse) {

        outer.outer.run {
            handler.onStreamResponse(it)

            // Because the log line runs only after the handler returns, the elapsed milliseconds
            // include the time spent handling the response.
            Log.d("Acme-Timing", "Time onServerDataFunc getChannelStream: ${System.currentTimeMillis() - startTime}, $it, $fragment")
        }
    }
}
