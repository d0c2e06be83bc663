/*
 * Retry that loads report errors again for the observed page.
 */
package com.talmeza.app.tv.home

class ReportErrorsMessageRetry(
    private val action: ReportErrorsMessageAction
) : () -> Unit {

    override fun invoke() {
        action.observer.outer.fragment.loadReportErrors(action.observer.outer.page)
    }
}
