/*
 * Retry callback that walks from ServerErrorLambda through ChannelObserver to
 * ChannelLiveDataLambda and reloads that channel's stream.
 */
package com.talmeza.app.tv.player

class ServerErrorReloadLambda(private val outer: ServerErrorLambda) : ()->Unit{
    override fun invoke() {

        reloadStream ()
    }

    private fun reloadStream() {
        outer.outer.outer.run {
            fragment.loadStream(channelId, channelType)
        }
    }
}
