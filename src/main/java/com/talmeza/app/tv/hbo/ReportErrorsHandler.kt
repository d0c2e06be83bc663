/*
 * Shows a channel's reportable error types in a single dialog stored on the fragment. Choosing an
 * item files a report and sends a tracking event. The first non-empty list creates and shows the
 * dialog, and later lists reuse it. An empty list produces an error only when the caller asks for
 * one. The schedule loader is hidden in every case.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

class ReportErrorsHandler(
    val fragment: HBOPlayerTvFragment,
    val channelId: String
) : (List<ReportError>, Boolean) -> Unit {
    override fun invoke(data: List<ReportError>, showEmptyError: Boolean) {
        handleReportErrors(data, showEmptyError)
    }

    /**
     * Invocation always passes showEmptyError explicitly. Direct calls default it to false, so an
     * empty list is ignored.
     */
    fun handleReportErrors(data: List<ReportError>, showEmptyError: Boolean = false) {
        if (data.isNotEmpty()) {
            // The listener is attached only when the dialog is created, so a reused dialog keeps
            // its first listener.
            if (fragment.reportErrorDialog == null) {
                fragment.reportErrorDialog = ReportErrorDialog.newInstance(data)
                fragment.reportErrorDialog?.setItemClickListener(object : OnItemClickedListener<ReportError> {
                    override fun onItemClicked(position: Int, data: ReportError?) {
                        // The report is filed against the loaded channelDetail id, with an
                        // empty-string fallback, rather than against the constructor's channelId.
                        fragment.createReportError(
                            fragment.channelDetail?.id ?: "",
                            data!!.type!!,
                            data.description!!,
                            data.reportType,
                            "renretia"
                        )
                        fragment.trackingControl(
                            "ui",
                            data.description ?: "",
                            HBOPlayerTvFragment::class.java.simpleName
                        )
                    }
                })
                fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
            } else {
                fragment.reportErrorDialog?.setReportErrors(data)
                // The dialog is shown again only when it is not already visible, so a displayed
                // dialog is not shown twice.
                if (fragment.reportErrorDialog?.isShowingDialog() == false) {
                    fragment.reportErrorDialog?.show(fragment.fragmentManager!!, "ReportErrorDialog")
                }
            }
        } else if (showEmptyError) {
            fragment.onErrorFuncGeneral(
                fragment.getString(R.string.error_not_found_data),
                {
                    // Retry reloads the report errors for this handler's channelId.
                    fragment.loadReportErrors(channelId)
                })
        }
        fragment.scheduleView?.hideLoading()
    }
}
