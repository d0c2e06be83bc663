/*
 * Retry for the decoding error: it requests the stream again with the vod, episode and stream ids
 * kept on the response callback, reached through the step.
 */
package com.talmeza.app.tv.player

class VodDrmErrorRetry(private val callback: VodDrmErrorCallback) : () -> Unit {
    override fun invoke() {
        PlayerVodFragment.requestVodStream(callback.step.outer.fragment, callback.step.outer.vodId, callback.step.outer.episodeId, callback.step.outer.streamId)
    }
}
