/*
 * Retry callback passed to required-login processing, which reloads the channel details for the
 * live data handler's channel id.
 */
package com.talmeza.app.tv.hbo

class ReloadChannelDetailsFromMessageAction(private val action: ShowMessageDialogAction) : () -> Unit {

    override fun invoke() {
        reloadChannelDetails()
    }

    private fun reloadChannelDetails() {
        val handler = action.observer.liveDataHandler
        handler.fragment.loadChannelDetails(handler.channelId)
    }
}
