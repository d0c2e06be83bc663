/*
 * Retry for the plain stream error: it requests the stream again with the vod, episode and stream
 * ids kept on the response callback.
 */
package com.talmeza.app.tv.player

class VodErrorRetry(private val callback: VodErrorCallback) : () -> Unit {
    override fun invoke() {
        PlayerVodFragment.requestVodStream(callback.step.outer.fragment, callback.step.outer.vodId, callback.step.outer.episodeId, callback.step.outer.streamId)
    }
}
