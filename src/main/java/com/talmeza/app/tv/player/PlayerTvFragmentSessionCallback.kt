/*
 * Ping-success callback that plays the handler's stored response, passing the captured userId as
 * the uuid for the verimatrix path.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentSessionCallback(private val parent: PlayerTvFragmentSessionCreated, private val userId: String): () -> Unit {

    override fun invoke() {
        invokeSessionCallback()
    }

    fun invokeSessionCallback() {
        parent.handler.streamCallback.onStreamResponse(parent.handler.response, userId)
    }
}
