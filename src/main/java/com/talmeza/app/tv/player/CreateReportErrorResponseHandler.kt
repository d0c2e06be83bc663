/*
 * Reacts to the server's reply to a sent error report: it shows a toast on success, or passes the
 * message to the error callback with a retry of the same report.
 */
package com.talmeza.app.tv.player

import android.widget.Toast
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * Handles the server response to a created error report.
 */
class CreateReportErrorResponseHandler(
    private val fragment: PlayerVodFragment,
    private val vodId: String,
    private val type: String,
    private val description: String,
    private val reportType: String,
    private val source: String
) : (CreateReportErrorResponse) -> Unit {
    override fun invoke(it: CreateReportErrorResponse) {
        // Only status 1 counts as success; any other value is treated as a failure.
        if (it.status == 1) {
            Toast.makeText(fragment.activity!!, it.message, Toast.LENGTH_SHORT).show()
        } else {
            fragment.getErrorCallback().invoke(
                it.message,
                CreateReportErrorResponseRetryAction(fragment, vodId, type, description, reportType, source)
            )
        }
        fragment.getReportErrorDialog()?.dismiss()
    }
}
