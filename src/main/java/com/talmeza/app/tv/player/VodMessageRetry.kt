package com.talmeza.app.tv.player

/**
 * Refetches the stream with the outer ids and does not reuse the earlier response.
 */
class VodMessageRetry(private val callback: VodMessageCallback) : () -> Unit {
    override fun invoke() {
        callback.step.outer.fragment.retryVodStream(callback.step.outer.vodId, callback.step.outer.episodeId, callback.step.outer.streamId)
    }
}
