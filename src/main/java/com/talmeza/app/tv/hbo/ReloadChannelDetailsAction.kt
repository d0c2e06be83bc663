/*
 * Reloads the renderer's channel in the fragment, and serves as the retry for the not-found error.
 */
package com.talmeza.app.tv.hbo

class ReloadChannelDetailsAction(private val renderer: ChannelDetailRenderer) : () -> Unit {
    
    override fun invoke() {
        reloadChannelDetails()
    }

    private fun reloadChannelDetails() {
        renderer.fragment.loadChannelDetails(renderer.channelId)
    }
}
