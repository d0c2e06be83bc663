/*
 * Callback for skipping the credits that takes no action.
 */
package com.talmeza.app.tv.util

internal object NoOpSkipCreditsAction : () -> Unit {
    override fun invoke() {
    }
}
