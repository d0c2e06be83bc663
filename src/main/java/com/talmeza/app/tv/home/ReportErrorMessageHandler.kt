/*
 * Shows an error message through errorFunc, with a retry that calls trackReportError again using
 * the stored page, type, description, reportType and source.
 */
package com.talmeza.app.tv.home

class ReportErrorMessageHandler(
    val fragment: HomeFragment,
    val page: String,
    val type: String,
    val description: String,
    val reportType: String,
    val source: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.errorFunc(message, ReportErrorMessageRetryHandler(this))
    }
}
