/*
 * Retry callback passed to required-VIP processing, which reloads the channel details for the
 * handler's channel id.
 */
package com.talmeza.app.tv.hbo

class ReloadChannelDetailsFromRawAction(private val action: HandleRawDataAction) : () -> Unit {

    override fun invoke() {
        reloadChannelDetails()
    }

    private fun reloadChannelDetails() {
        val handler = action.observer.liveDataHandler
        handler.fragment.loadChannelDetails(handler.channelId)
    }
}
