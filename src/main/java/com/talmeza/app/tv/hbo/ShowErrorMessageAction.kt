/*
 * Shows an error message in the fragment's player with a retry that reloads the channel details.
 */
package com.talmeza.app.tv.hbo

class ShowErrorMessageAction(val observer: ChannelDetailsObserver) : (String) -> Unit {

    override fun invoke(msg: String) {
        showErrorMessage(msg)
    }

    private fun showErrorMessage(msg: String) {
        observer.liveDataHandler.fragment.showErrorInPlayer(msg, ReloadChannelDetailsFromErrorAction(this), observer.liveDataHandler.fragment.player)
    }
}
