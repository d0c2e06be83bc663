package com.talmeza.app.tv.home

/**
 * Retry reloads the report error list for the same page.
 */
class ShowReportErrorsRetry(
    private val outer: ShowReportErrorsHandler
) : () -> Unit {

    override fun invoke() {
        outer.fragment.loadReportErrors(outer.page)
    }
}
