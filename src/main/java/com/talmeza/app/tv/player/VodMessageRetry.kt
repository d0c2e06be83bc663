/*
 * Retry for the login-required error: it requests the stream again with the ids kept on the
 * response callback.
 */
package com.talmeza.app.tv.player

class VodMessageRetry(private val callback: VodMessageCallback) : () -> Unit {
    override fun invoke() {
        PlayerVodFragment.requestVodStream(callback.step.outer.fragment, callback.step.outer.vodId, callback.step.outer.episodeId, callback.step.outer.streamId)
    }
}
