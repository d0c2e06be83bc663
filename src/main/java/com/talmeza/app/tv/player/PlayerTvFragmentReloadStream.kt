/*
 * Reloads the fragment's current stream by channel id and streamIndex, using empty strings when
 * either id is missing.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentReloadStream(private val parent: PlayerTvFragmentPlaybackKeyReady): () -> Unit {

    override fun invoke() {
        reloadStream()
    }

    fun reloadStream() {
        parent.parent.handler.fragment.also {
             it.loadStream(it.viewModel.channelId ?: "", it.channelDetail?.streams?.get(it.streamIndex)?.id ?: "")
        }
    }
}
