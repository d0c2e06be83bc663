/*
 * Handles the reply to an error report: status 1 shows the reply message in a short toast, while
 * any other status passes the message to the fragment's general error handler with a retry that
 * resends the same report.
 */
package com.talmeza.app.tv.hbo

import android.widget.Toast
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

internal class CreateReportErrorHandler(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String, private val deviceId: String, private val errorCode: String, private val errorMessage: String) : (CreateReportErrorResponse) -> Unit {
    override fun invoke(p1: CreateReportErrorResponse) {
        handleResponse(p1)
    }

    fun handleResponse(response: CreateReportErrorResponse) {
        if (response.status == 1) {
            Toast.makeText(fragment.activity!!, response.message, Toast.LENGTH_SHORT).show()
        } else {
            val onRetry: Function0<Unit> = CreateReportErrorRetryAction(fragment, channelId, streamId, deviceId, errorCode, errorMessage)
            fragment.onErrorFuncGeneral(response.message, onRetry)
        }
        // Runs after either branch and clears the dialog's report errors, but only if the dialog
        // exists.
        val dialog = fragment.reportErrorDialog
        dialog?.setReportErrors(null)
    }
}
