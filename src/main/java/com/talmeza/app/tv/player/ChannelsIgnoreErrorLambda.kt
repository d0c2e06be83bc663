/*
 * Shared error callback that accepts a message and an optional error and discards both.
 */
package com.talmeza.app.tv.player

object ChannelsIgnoreErrorLambda : (String, String?)->Unit{
    override fun invoke(p1: String, p2: String?) {

        ignoreError(p1, p2)
    }

    private fun ignoreError(message: String, error: String?) {

        // DO NOTHING
    }
}
