/*
 * Shared single-string callback that ignores the message it is given.
 */
package com.talmeza.app.tv.player

object FollowTvIgnoreMessageLambda : (String)->Unit{
    override fun invoke(p1: String) {

        ignoreMessage(p1)
    }

    private fun ignoreMessage (it: String) {

        // DO NOTHING
    }
}
