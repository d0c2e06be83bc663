/*
 * Handles a cached StreamResponse that ResourceObserver hands to ResourceProxy: it forwards the
 * response to the shared onStreamReceived and logs the milliseconds elapsed since startTime.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.remote.response.StreamResponse

class CachedDataReceived(
    private val resourceObserver: ResourceObserver
) : (StreamResponse) -> Unit {

    override fun invoke(response: StreamResponse) {
        onCachedDataReceived(response)
    }

    private fun onCachedDataReceived(response: StreamResponse) {
        observeVodResponse {
            onStreamReceived.receive(response)
            Log.d(
                "Acme-Timing",
                "Time onCachedDataFunc getVodStream: ${System.currentTimeMillis() - startTime}, $response, $fragment"
            )
        }
    }

    /**
     * Runs body with the observer's ObserveVodResponse as receiver, so onStreamReceived, startTime
     * and fragment come from that one shared request context.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = resourceObserver
        .observeVodResponse
        .body()
}
