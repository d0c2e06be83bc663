/*
 * Callback for seeking to the credits that ignores the position it receives.
 */
package com.talmeza.app.tv.util

internal object NoOpSeekCreditsListener : (Long) -> Unit {
    override fun invoke(position: Long) {
    }
}
