package com.talmeza.app.tv.player

class SetLoadingAction(
    private val serverMessageHandler: ServerMessageHandler
) : () -> Unit {

    override fun invoke() {
        setLoading()
    }

    /**
     * Turns the fragment's loading state on; HideLoadingAction clears it through
     * hideLoadingInPlayer instead.
     */
    private fun setLoading() {
        observeVodResponse {
            fragment.setLoading(true)
        }
    }

    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = serverMessageHandler
        .resourceObserver
        .observeVodResponse
        .body()
}
