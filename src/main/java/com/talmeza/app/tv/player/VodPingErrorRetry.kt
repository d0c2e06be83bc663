/*
 * Retry after a ping failure: it starts again from a new stream request instead of pinging again,
 * using the ids reached through the ping callback, its step and the response callback.
 */
package com.talmeza.app.tv.player

class VodPingErrorRetry(
    private val errorCallback: VodPingErrorCallback
): () -> Unit {
    override fun invoke() {
        PlayerVodFragment.requestVodStream(
            errorCallback.pingCallback.step.outer.fragment,
            errorCallback.pingCallback.step.outer.vodId,
            errorCallback.pingCallback.step.outer.episodeId,
            errorCallback.pingCallback.step.outer.streamId
        )
    }
}
