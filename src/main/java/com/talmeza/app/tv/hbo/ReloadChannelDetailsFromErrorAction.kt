/*
 * Retry callback for the error shown by ShowErrorMessageAction, which reloads the channel id held
 * by the observer's live data handler.
 */
package com.talmeza.app.tv.hbo

class ReloadChannelDetailsFromErrorAction(private val action: ShowErrorMessageAction) : () -> Unit {

    override fun invoke() {
        reloadChannelDetails()
    }

    private fun reloadChannelDetails() {
        val handler = action.observer.liveDataHandler
        handler.fragment.loadChannelDetails(handler.channelId)
    }
}
