/*
 * Shared message callback that discards the string it receives.
 */
package com.talmeza.app.tv.player

object ChannelsIgnoreMessageLambda : (String)->Unit{
    override fun invoke(p1: String) {

        ignoreMessage(p1)
    }

    private fun ignoreMessage (it: String) {

        // DO NOTHING
    }
}
