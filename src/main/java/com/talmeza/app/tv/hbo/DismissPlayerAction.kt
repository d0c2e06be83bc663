/*
 * Hides the player's loading indicator when the channel detail proxy calls this action.
 */
package com.talmeza.app.tv.hbo

class DismissPlayerAction(private val observer: ChannelDetailsObserver) : () -> Unit {

    override fun invoke() {
        dismissPlayer()
    }

    private fun dismissPlayer() {
        observer.liveDataHandler.fragment.hiddenLoadingInPlayer()
    }
}
