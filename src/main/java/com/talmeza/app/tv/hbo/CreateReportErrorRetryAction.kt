/*
 * Retry callback for a failed report reply: invoking it resends the report by calling the
 * fragment's createReportError with the five values captured at construction.
 */
package com.talmeza.app.tv.hbo

internal class CreateReportErrorRetryAction(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String, private val deviceId: String, private val errorCode: String, private val errorMessage: String) : () -> Unit {
    override fun invoke() {
        retryReport()
    }

    fun retryReport() {
        fragment.createReportError(channelId, streamId, deviceId, errorCode, errorMessage)
    }
}
