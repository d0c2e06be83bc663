package com.talmeza.app.tv.player

/**
 * No-op zero-argument callback, used as the ping warning dialog's negative action.
 */
internal object PlayStreamDismiss : () -> Unit {
    override fun invoke() {
    }
}
