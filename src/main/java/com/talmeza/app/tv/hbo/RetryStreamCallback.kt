/*
 * Retry for an empty URL: refreshes the token with PlayStreamCallback's own channel id and stream
 * name.
 */
package com.talmeza.app.tv.hbo

internal class RetryStreamCallback(private val outer: PlayStreamCallback) : () -> Unit {
    override fun invoke() = retryStream()

    private fun retryStream() {
        outer.fragment.refreshTokenStreamHBO(outer.channelId, outer.streamName)
    }

}
