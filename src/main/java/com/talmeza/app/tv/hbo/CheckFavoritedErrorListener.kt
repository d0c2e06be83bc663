/*
 * Singleton error callback taking a message and optional response data; invoke forwards both to
 * onFailure, whose body is empty.
 */
package com.talmeza.app.tv.hbo

internal object CheckFavoritedErrorListener : (String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?) {
        onFailure(p1, p2)
    }

    fun onFailure(message: String, responseData: String?) {
    }
}
