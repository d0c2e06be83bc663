/*
 * Deferred action that holds a server error's message and optional detail, and shows them later
 * through the fragment's required-login error display.
 */
package com.talmeza.app.tv.player

internal class ShowServerErrorAction(
    private val handler: ServerErrorHandler,
    private val message: String,
    private val detail: String?
) : () -> Unit {

    private fun showServerError() {
        handler.resourceObserver.observer.fragment.onErrorRequiredLoginFuncGeneral(message, detail)
    }

    override fun invoke() = showServerError()
}
