/*
 * Retry action for encryption errors: it calls loadStream for the current channel and the stream
 * at streamIndex, with empty ids when absent.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentRetryStream(private val parent: PlayerTvFragmentEncryptionError): () -> Unit {
    override fun invoke() {
        retryStream()
    }

    fun retryStream() {
        parent.handler.fragment.also {
            it.loadStream(it.viewModel.channelId ?: "", it.channelDetail?.streams?.get(it.streamIndex)?.id ?: "")
        }
    }
}
