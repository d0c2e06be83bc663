/*
 * Handles a failed stream ping: it stops the player, then shows the error (empty text if the
 * message is null) with a retry.
 */
package com.talmeza.app.tv.player

class VodPingErrorCallback(val pingCallback: VodPingCallback): (String?) -> Unit{
    override fun invoke(message: String?) {
        pingCallback.step.outer.fragment.getPlayer().stop(true)
        pingCallback.step.outer.fragment.showErrorInPlayer(message ?: "", VodPingErrorRetry(this), pingCallback.step.outer.fragment.getPlayer())
    }
}
