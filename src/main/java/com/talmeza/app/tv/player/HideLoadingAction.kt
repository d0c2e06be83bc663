package com.talmeza.app.tv.player

class HideLoadingAction(
    private val resourceObserver: ResourceObserver
) : () -> Unit {

    override fun invoke() {
        hideLoading()
    }

    /**
     * Clears loading with hideLoadingInPlayer, not setLoading(false), which SetLoadingAction's
     * setLoading(true) might suggest.
     */
    private fun hideLoading() {
        observeVodResponse {
            fragment.hideLoadingInPlayer()
        }
    }

    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = resourceObserver
        .observeVodResponse
        .body()
}
