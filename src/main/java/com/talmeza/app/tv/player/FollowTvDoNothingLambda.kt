/*
 * Shared no-argument callback whose invocation has no effect.
 */
package com.talmeza.app.tv.player

object FollowTvDoNothingLambda : ()->Unit{
    override fun invoke() {

        doNothing()
    }

    private fun doNothing() {

        // DO NOTHING
    }
}
