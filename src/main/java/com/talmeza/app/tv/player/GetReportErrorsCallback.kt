/*
 * Shows the loaded report error types in a dialog that the fragment keeps and reuses. The first
 * non-empty load creates the dialog, wires item clicks to send a report, and shows it. Later loads
 * refresh its list and show it only if hidden.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.core.model.ReportError

/**
 * Shows the loaded report errors in the dialog, or an error when none were found.
 */
class GetReportErrorsCallback(
    private val fragment: PlayerVodFragment,
    private val vodId: String
) {
    operator fun invoke(data: List<ReportError>, hasError: Boolean = false) {
        if (data.isNotEmpty()) {
            // A null dialog here means none has been created yet.
            if (fragment.getReportErrorDialog() == null) {
                fragment.setReportErrorDialog(ReportErrorDialog.newInstance(data))
                fragment.getReportErrorDialog()?.setItemClickListener(
                    ReportErrorItemClickListener(fragment)
                )
                fragment.getReportErrorDialog()?.show(
                    fragment.fragmentManager!!,
                    "ReportErrorDialog"
                )
            } else {
                fragment.getReportErrorDialog()?.setReportErrors(data)
                if (fragment.getReportErrorDialog()?.isShowingDialog() == false) {
                    fragment.getReportErrorDialog()?.show(
                        fragment.fragmentManager!!,
                        "ReportErrorDialog"
                    )
                }
            }
        } else if (hasError) {
            // Empty data with hasError offers a retry that requests the list again for the same
            // vodId.
            fragment.getErrorCallback().invoke(
                fragment.getString(R.string.error_not_found_data),
                RetryGetReportErrorsAction(fragment, vodId)
            )
        }
        // Runs on every path, including an empty list without an error.
        fragment.hideLoading()
    }
}
