/*
 * Singleton one-string callback that passes each message to onMessage, which takes no action.
 */
package com.talmeza.app.tv.hbo

internal object CheckFavoritedMessageListener : (String) -> Unit {
    override fun invoke(p1: String) {
        onMessage(p1)
    }

    fun onMessage(it: String) {
    }
}
