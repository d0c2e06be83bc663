/*
 * Calls stop(true) on the player and then shows the message, where null becomes empty, with a
 * retry that refreshes the stream token.
 */
package com.talmeza.app.tv.hbo

internal class ShowPlaybackErrorCallback(internal val outer: StartPlaybackWithSessionCallback) : (String?) -> Unit {
    override fun invoke(it: String?) = showPlaybackError(it ?: "")

    private fun showPlaybackError(it: String) {
        val fragment = outer.outer.fragment
        fragment.player?.stop(true)
        fragment.showErrorInPlayer(it, RetryStreamRequestCallback(this), fragment.player)
    }

}
