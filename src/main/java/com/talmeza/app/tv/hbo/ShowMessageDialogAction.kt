/*
 * Hands a message and optional title to the fragment's required-login processing, with a callback
 * that reloads the channel details.
 */
package com.talmeza.app.tv.hbo

class ShowMessageDialogAction(val observer: ChannelDetailsObserver) : (String, String?) -> Unit {

    override fun invoke(message: String, title: String?) {
        showMessageDialog(message, title)
    }

    private fun showMessageDialog(message: String, title: String?) {
        observer.liveDataHandler.fragment.processRequiredLogin(message, title, ReloadChannelDetailsFromMessageAction(this))
    }
}
