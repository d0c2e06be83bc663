/*
 * Singleton two-string callback that forwards the message and JSON data to onData, which has an
 * empty body.
 */
package com.talmeza.app.tv.hbo

internal object CheckFavoritedDataListener : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onData(p1, p2)
    }

    fun onData(message: String, jsonData: String) {
    }
}
