/*
 * Reruns the owning handler's handleStream and is used as a preroll callback by
 * PlayerTvFragmentVipAccess.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentFallbackStream(private val parent: PlayerTvFragmentVipAccess): () -> Unit {
    override fun invoke() {
        invokeFallbackStream()
    }

    fun invokeFallbackStream() {
        parent.handler.handleStream()
    }
}
