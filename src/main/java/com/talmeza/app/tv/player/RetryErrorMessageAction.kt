/*
 * Retry callback for the general error display that asks the fragment to refresh the token for the
 * observed channel and stream ids.
 */
package com.talmeza.app.tv.player

internal class RetryErrorMessageAction(
    private val handler: ErrorMessageHandler
) : () -> Unit {

    private fun retryErrorMessage() {
        handler.resourceObserver.observer.fragment.refreshTokenFor(
            handler.resourceObserver.observer.channelId,
            handler.resourceObserver.observer.streamId
        )
    }

    override fun invoke() = retryErrorMessage()
}
