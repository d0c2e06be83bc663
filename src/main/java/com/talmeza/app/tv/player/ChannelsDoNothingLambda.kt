/*
 * Shared no-argument callback that does nothing when it is invoked.
 */
package com.talmeza.app.tv.player

object ChannelsDoNothingLambda : ()->Unit{
    override fun invoke() {

        doNothing()
    }

    private fun doNothing() {

        // DO NOTHING
    }
}
