/*
 * Shared two-string result callback that discards both of its values.
 */
package com.talmeza.app.tv.player

object ChannelsIgnoreResultLambda  : (String, String)->Unit {
    override fun invoke(p1: String, p2: String) {

        ignoreResult(p1, p2)
    }

    private fun ignoreResult(it: String, key: String) {

        // DO NOTHING
    }
}
