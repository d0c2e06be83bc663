/*
 * Retry for a failed response that calls trackReportError again with the page, type, description,
 * reportType and source kept by the response handler.
 */
package com.talmeza.app.tv.home

class ReportErrorRetryHandler(
    private val outer: ReportErrorResponseHandler
) : () -> Unit {

    override fun invoke() {
        outer.fragment.trackReportError(
            outer.page,
            outer.type,
            outer.description,
            outer.reportType,
            outer.source
        )
    }
}
