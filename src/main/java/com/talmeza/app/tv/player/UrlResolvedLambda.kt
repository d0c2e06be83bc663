/*
 * Shows the received string through the fragment's showErrorInPlayer, with a ReloadStreamLambda
 * retry.
 */
package com.talmeza.app.tv.player

class UrlResolvedLambda(val outer: ChannelObserver) : (String)->Unit{
    override fun invoke(p1: String) {

        onUrlResolved (p1)
    }

    private fun onUrlResolved (url: String) {

        with(outer.outer.fragment) {
            // The retry loads the same channel id and type again.
            showErrorInPlayer(url, ReloadStreamLambda(this@UrlResolvedLambda), player)
        }
    }
}
