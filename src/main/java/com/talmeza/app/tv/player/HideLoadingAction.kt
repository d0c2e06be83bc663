/*
 * A no-argument callback that ResourceObserver hands to ResourceProxy; running it makes the
 * observed fragment hide the loading indicator in its player.
 */
package com.talmeza.app.tv.player

class HideLoadingAction(
    private val resourceObserver: ResourceObserver
) : () -> Unit {

    override fun invoke() {
        hideLoading()
    }

    /**
     * Clears loading with hiddenLoadingInPlayer, the counterpart of SetLoadingAction's showLoadingInPlayer.
     */
    private fun hideLoading() {
        observeVodResponse {
            fragment.hiddenLoadingInPlayer()
        }
    }

    /**
     * Gives body the shared ObserveVodResponse as receiver, which supplies fragment.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = resourceObserver
        .observeVodResponse
        .body()
}
