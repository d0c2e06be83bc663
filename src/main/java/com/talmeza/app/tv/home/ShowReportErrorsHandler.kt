/*
 * Shows report errors in one ReportErrorDialog stored on the fragment: the first non-empty list
 * creates and shows it, and later lists update it and show it again if hidden. An empty list shows
 * a not-found error with a retry only when the flag is true. Loading is hidden in every case.
 */
package com.talmeza.app.tv.home

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.core.model.ReportError

class ShowReportErrorsHandler(
    val fragment: HomeFragment,
    val page: String
) : (List<ReportError>, Boolean) -> Unit {

    override fun invoke(data: List<ReportError>, showErrorMessage: Boolean) {
        if (data.isNotEmpty()) {
            // Later calls reuse the stored dialog rather than building a new one.
            if (fragment.reportErrorDialog == null) {
                fragment.reportErrorDialog = ReportErrorDialog.newInstance(data)
                fragment.reportErrorDialog?.setItemClickListener(ReportErrorItemClickListener(fragment))
                fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
            } else {
                fragment.reportErrorDialog?.setReportErrors(data)
                val dialog = fragment.reportErrorDialog
                // Show the existing dialog again only when it is not already on screen
                if (dialog != null && !dialog.isShowingDialog()) {
                    fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
                }
            }
        } else if (showErrorMessage) {
            fragment.errorFunc(fragment.getString(R.string.error_not_found_data), ShowReportErrorsRetry(this))
        }
        fragment.hideLoading()
    }
}
