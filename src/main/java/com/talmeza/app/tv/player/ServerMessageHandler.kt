/*
 * Takes a server message and its JSON payload and passes them on to
 * PlayerVodFragment.handleVodMessage, with the fragment and two deferred actions:
 * RequestStreamAction, which keeps both strings, and SetLoadingAction.
 */
package com.talmeza.app.tv.player

class ServerMessageHandler(
    val resourceObserver: ResourceObserver
) : (String, String) -> Unit {

    override fun invoke(
        message: String,
        jsonData: String
    ) {
        handleServerMessage(message, jsonData)
    }

    private fun handleServerMessage(
        message: String,
        jsonData: String
    ) {
        observeVodResponse {
            // handleVodMessage gets jsonData directly, but message reaches the fragment only
            // inside RequestStreamAction.
            PlayerVodFragment.handleVodMessage(
                fragment, jsonData,
                RequestStreamAction(this@ServerMessageHandler, message, jsonData),
                SetLoadingAction(this@ServerMessageHandler)
            )
        }
    }

    /**
     * Exposed via resourceObserver so the actions built here can reach the same context.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = resourceObserver
        .observeVodResponse
        .body()
}
