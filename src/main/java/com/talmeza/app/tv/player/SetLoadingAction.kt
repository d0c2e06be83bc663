/*
 * A deferred action that ServerMessageHandler passes to PlayerVodFragment.handleVodMessage;
 * running it acts on the fragment of the request being observed.
 */
package com.talmeza.app.tv.player

class SetLoadingAction(
    private val serverMessageHandler: ServerMessageHandler
) : () -> Unit {

    override fun invoke() {
        setLoading()
    }

    /**
     * Shows the player's loading bar; HideLoadingAction hides it through
     * hiddenLoadingInPlayer.
     */
    private fun setLoading() {
        observeVodResponse {
            fragment.showLoadingInPlayer()
        }
    }

    /**
     * Reaches fragment through the handler's ResourceObserver and its ObserveVodResponse.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = serverMessageHandler
        .resourceObserver
        .observeVodResponse
        .body()
}
