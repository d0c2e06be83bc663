/*
 * On a message from the report-errors resource, hides loading and shows it with a retry that
 * reloads that page.
 */
package com.talmeza.app.tv.home

class ReportErrorsMessageAction(
    val observer: ReportErrorsObserver
) : (String) -> Unit {

    override fun invoke(message: String) {
        val fragment = observer.outer.fragment
        fragment.hideLoading()
        fragment.errorFunc(message, ReportErrorsMessageRetry(this))
    }
}
