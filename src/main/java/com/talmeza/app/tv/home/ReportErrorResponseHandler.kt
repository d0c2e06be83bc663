/*
 * Handles a CreateReportErrorResponse: status 1 toasts the server message, any other status shows
 * it through errorFunc with a retry.
 */
package com.talmeza.app.tv.home

import android.widget.Toast
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

class ReportErrorResponseHandler(
    val fragment: HomeFragment,
    val page: String,
    val type: String,
    val description: String,
    val reportType: String,
    val source: String
) : (CreateReportErrorResponse) -> Unit {

    override fun invoke(response: CreateReportErrorResponse) {
        // Only status 1 counts as success; for example 0 or 2 take the error path.
        if (response.status == 1) {
            Toast.makeText(fragment.activity!!, response.message, Toast.LENGTH_SHORT).show()
        } else {
            fragment.errorFunc(response.message, ReportErrorRetryHandler(this))
        }
        // Runs on both paths, so the dialog closes after success and after failure.
        fragment.reportErrorDialog?.dismiss()
    }
}
