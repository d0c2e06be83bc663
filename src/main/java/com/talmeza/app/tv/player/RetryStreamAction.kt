/*
 * Stores a fragment, start time and stream response, so each call replays onStreamReceived with
 * those same values, including the original startTime.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.StreamResponse

/**
 * Retry stream action.
 */
class RetryStreamAction(private val fragment: PlayerTvFragment,
                        private val startTime: Long,
                        private val response: StreamResponse
) : () -> Unit {
    fun retryStream() {
        fragment.onStreamReceived(startTime, response)
    }

    override fun invoke() {
        retryStream()
    }
}
