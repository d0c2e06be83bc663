/*
 * Retry that repeats trackReportError on the handler's fragment with the same five values the
 * handler holds.
 */
package com.talmeza.app.tv.home

class ReportErrorMessageRetryHandler(
    private val outer: ReportErrorMessageHandler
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
