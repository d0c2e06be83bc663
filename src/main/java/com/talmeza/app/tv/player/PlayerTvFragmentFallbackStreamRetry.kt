/*
 * Reruns the owning handler's handleStream. Its body matches PlayerTvFragmentFallbackStream, and
 * only the preroll slot it fills differs.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentFallbackStreamRetry(private val parent: PlayerTvFragmentVipAccess): () -> Unit {

    override fun invoke() {
        invokeFallbackStreamRetry()
    }

    fun invokeFallbackStreamRetry() {
        parent.handler.handleStream()
    }
}
