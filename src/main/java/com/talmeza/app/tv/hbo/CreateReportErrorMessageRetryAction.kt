/*
 * Retry callback that resends an error report: invoking it calls the fragment's createReportError
 * with the channel, stream, device, error code and message captured at construction.
 */
package com.talmeza.app.tv.hbo

internal class CreateReportErrorMessageRetryAction(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String, private val deviceId: String, private val errorCode: String, private val errorMessage: String) : () -> Unit {
    override fun invoke() {
        retryReport()
    }

    fun retryReport() {
        fragment.createReportError(channelId, streamId, deviceId, errorCode, errorMessage)
    }
}
