/*
 * Receives an error message from the report request and shows it through the fragment's general
 * error handler, with a retry that calls createReportError again using the stored identifiers,
 * code and message.
 */
package com.talmeza.app.tv.hbo

internal class CreateReportErrorMessageHandler(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String, private val deviceId: String, private val errorCode: String, private val errorMessage: String) : (String) -> Unit {
    override fun invoke(p1: String) {
        showError(p1)
    }

    fun showError(message: String) {
        val onRetry: Function0<Unit> = CreateReportErrorMessageRetryAction(fragment, channelId, streamId, deviceId, errorCode, errorMessage)
        fragment.onErrorFuncGeneral(message, onRetry)
    }
}
