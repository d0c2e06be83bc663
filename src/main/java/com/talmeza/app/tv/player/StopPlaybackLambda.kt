/*
 * Hides the fragment's player loading indicator, reaching the fragment by stepping from the
 * observer to its ChannelLiveDataLambda.
 */
package com.talmeza.app.tv.player

class StopPlaybackLambda(private val outer: ChannelObserver) : ()->Unit {
    override fun invoke() {

        stopPlayback()
    }

    private fun stopPlayback () {
        with(outer) {
            with(this.outer) {

                fragment.hiddenLoadingInPlayer()
            }
        }
    }
}
