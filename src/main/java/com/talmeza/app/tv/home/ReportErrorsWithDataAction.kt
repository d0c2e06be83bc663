/*
 * Hides loading first, then passes the message and optional description to the fragment's
 * errorWithDataFunc.
 */
package com.talmeza.app.tv.home

class ReportErrorsWithDataAction(
    private val observer: ReportErrorsObserver
) : (String, String?) -> Unit {

    override fun invoke(message: String, description: String?) {
        val fragment = observer.outer.fragment
        fragment.hideLoading()
        fragment.errorWithDataFunc(message, description)
    }
}
