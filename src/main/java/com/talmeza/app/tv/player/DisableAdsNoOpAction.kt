package com.talmeza.app.tv.player

/**
 * No-op action used when the disable-ads option is clicked.
 */
object DisableAdsNoOpAction : () -> Unit {
    /**
     * Does nothing, so clicking the option leaves playback unchanged.
     */
    override fun invoke() = Unit
}
