/*
 * Shows a failed report-errors request as a general error whose retry reloads the list for the
 * same channel.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsErrorHandler(
    private val resourceObserver: ReportErrorsResourceObserver
) : (String) -> Unit {
    override fun invoke(message: String) {
        showErrorMessage(message)
    }

    fun showErrorMessage(message: String) {
        // The schedule loader is hidden first; a null scheduleView skips this step.
        resourceObserver.reportErrorsHandler.fragment.scheduleView?.hideLoading()
        resourceObserver.reportErrorsHandler.fragment.onErrorFuncGeneral(
            message,
            {
                resourceObserver.reportErrorsHandler.fragment.loadReportErrors(resourceObserver.reportErrorsHandler.channelId)
            })
    }
}
