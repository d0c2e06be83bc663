/*
 * Applies a create-report response on the TV player. Status 1 toasts the server's message, and any
 * other status shows that message as an error whose retry submits the same report fields again.
 */
package com.talmeza.app.tv.player

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

class ReportErrorResponseHandler(
    private val fragment: PlayerTvFragment,
    private val id: String,
    private val type: String,
    private val reason: String,
    private val content: String,
    private val detail: String
) {

    fun handleResponse(response: CreateReportErrorResponse) {
        val status = response.status
        if (status == 1) {
            // The success path needs an attached activity; without one this throws
            // NullPointerException.
            val currentActivity: FragmentActivity = fragment.activity
                ?: throw NullPointerException()
            Toast.makeText(currentActivity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            fragment.onErrorFuncGeneral(response.message) {
                fragment.createReport(id, type, reason, content, detail)
            }
        }

        // The report dialog, if there is one, is dismissed after either branch.
        fragment.reportErrorDialog?.dismiss()
    }
}
