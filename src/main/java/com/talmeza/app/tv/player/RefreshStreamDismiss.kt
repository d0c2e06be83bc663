package com.talmeza.app.tv.player

/**
 * No-op zero-argument callback that does nothing when invoked.
 */
internal object RefreshStreamDismiss : () -> Unit {
    override fun invoke() {
    }
}
