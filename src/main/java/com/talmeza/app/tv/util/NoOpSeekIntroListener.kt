/*
 * Callback for skipping the intro that ignores the position it receives.
 */
package com.talmeza.app.tv.util

internal object NoOpSeekIntroListener : (Long) -> Unit {
    override fun invoke(position: Long) {
    }
}
