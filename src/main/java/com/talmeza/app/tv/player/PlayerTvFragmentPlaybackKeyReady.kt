/*
 * Handles the ping flow's error callback: it calls stop(true) on the player, then shows the
 * message, with null as empty, and offers a reload retry.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentPlaybackKeyReady(val parent: PlayerTvFragmentSessionCreated) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        onPlaybackKeyReady(p1 ?: "")
    }

    fun onPlaybackKeyReady(message: String) {
        val channel = parent.handler.fragment
        channel.player?.stop(true)
        channel.showErrorInPlayer(message, PlayerTvFragmentReloadStream(this), channel.player, message)
    }
}
