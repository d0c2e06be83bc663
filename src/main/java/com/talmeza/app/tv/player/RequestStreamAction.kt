/*
 * A deferred action built by ServerMessageHandler for PlayerVodFragment.handleVodMessage; running
 * it shows the required-VIP error in the player with the server's message and jsonData, a
 * ReloadStreamAction built from this action, and the fragment's player.
 */
package com.talmeza.app.tv.player

class RequestStreamAction(
    val serverMessageHandler: ServerMessageHandler,
    private val message: String,
    private val jsonData: String
) : () -> Unit {

    override fun invoke() {
        requestStream()
    }

    private fun requestStream() {
        observeVodResponse {
            fragment.showRequiredVipErrorInPlayer(
                message,
                jsonData,
                ReloadStreamAction(this@RequestStreamAction),
                PlayerVodFragment.getPlayer(fragment)
            )
        }
    }

    /**
     * Reaches the shared ObserveVodResponse through the handler's ResourceObserver.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = serverMessageHandler
        .resourceObserver
        .observeVodResponse
        .body()
}
