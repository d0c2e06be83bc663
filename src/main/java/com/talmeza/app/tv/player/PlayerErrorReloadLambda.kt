/*
 * Retry callback that walks from PlayerErrorLambda through ChannelObserver to
 * ChannelLiveDataLambda and reloads that channel's id and type.
 */
package com.talmeza.app.tv.player

class PlayerErrorReloadLambda(private val outer: PlayerErrorLambda) : ()->Unit {
    override fun invoke() {

        reloadStream ()
    }

    private fun reloadStream () {
        outer.outer.outer.run {

            fragment.loadStream(channelId, channelType)
        }
    }
}
