/*
 * Handles a fast-access StreamResponse that ResourceObserver hands to ResourceProxy: it forwards
 * the response to the shared onStreamReceived and logs the milliseconds elapsed since startTime.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.remote.response.StreamResponse

class FastDataReceived(
    private val resourceObserver: ResourceObserver
) : (StreamResponse) -> Unit {

    override fun invoke(response: StreamResponse) {
        onFastDataReceived(response)
    }

    private fun onFastDataReceived(response: StreamResponse) {
        observeVodResponse {
            onStreamReceived.receive(response)
            Log.d(
                "Acme-Timing",
                "Time onFastAccessDataFunc getVodStream: ${System.currentTimeMillis() - startTime}, $response, $fragment"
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
