/*
 * Shows the fragment's login-required error in its player for the observed channel.
 */
package com.talmeza.app.tv.player

class PlayerErrorLambda(val outer: ChannelObserver)  : (String, String?)->Unit{
    override fun invoke(p1: String, p2: String?) {

        onPlayerError (p1, p2)
    }

    private fun onPlayerError (message: String, throwableReason: String?) {

        with(outer.outer.fragment) {

            // The message and optional reason are passed through unchanged, and the retry reloads
            // the same channel's stream.
            showRequiredLoginErrorInPlayer(message, throwableReason, PlayerErrorReloadLambda(this@PlayerErrorLambda), player)
        }
    }
}
