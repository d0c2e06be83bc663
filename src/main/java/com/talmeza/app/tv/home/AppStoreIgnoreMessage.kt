/*
 * Callback that accepts a message string and simply discards it.
 */
package com.talmeza.app.tv.home

object AppStoreIgnoreMessage : (String) -> Unit {
    override fun invoke(message: String) {}
}
