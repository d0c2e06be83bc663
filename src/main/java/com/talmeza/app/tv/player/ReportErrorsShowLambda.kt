/*
 * Shows report error choices in one dialog kept on the fragment, creating it on first use and
 * refreshing it afterwards; an empty server result shows a not-found error with retry instead.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsShowLambda(
    val fragment: PlayerTvFragment,
    val key: String,
) {
    fun showReportErrors(reportErrors: List<ReportError>, isServer: Boolean = false) {
        if (reportErrors.isNotEmpty()) {
            if (fragment.reportErrorDialog == null) {
                fragment.reportErrorDialog = ReportErrorDialog.newInstance(reportErrors)
                fragment.reportErrorDialog?.setItemClickListener(ReportErrorItemListener(this))
                fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
            } else {
                fragment.reportErrorDialog?.setReportErrors(reportErrors)
                // The existing dialog is shown again only when it is not already showing.
                if (fragment.reportErrorDialog?.isShowingDialog() != true) {
                    fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
                }
            }
        } else if (isServer) {
            fragment.onErrorFuncGeneral(
                fragment.getString(R.string.error_not_found_data),
                ReportErrorsShowRetry(this)::retryLoad,
            )
        }
        // Loading is hidden on every path, including an empty non-server list.
        fragment.hideLoading()
    }
}
