/*
 * Shows the fragment's VIP-required error in its player with the server message and JSON data,
 * offering a retry.
 */
package com.talmeza.app.tv.player

class ServerErrorLambda(val outer: ChannelObserver) : (String, String)->Unit{
    override fun invoke(p1: String, p2: String) {

        onServerError (p1, p2)
    }

    private fun onServerError(message: String, jsonData: String) {

        with(outer.outer.fragment) {

            // The retry reloads the channel that the observer was created for.
            showRequiredVipErrorInPlayer(message, jsonData, ServerErrorReloadLambda(this@ServerErrorLambda), player)
        }
    }
}
