/*
 * Retry callback that walks from UrlResolvedLambda through ChannelObserver to
 * ChannelLiveDataLambda and loads that channel's stream again.
 */
package com.talmeza.app.tv.player

class ReloadStreamLambda(private val outer: UrlResolvedLambda) : ()->Unit{
    override fun invoke() {

        reloadStream ()
    }

    private fun reloadStream () {
        outer.outer.outer.run {
            fragment.loadStream(channelId, channelType)
        }
    }
}
