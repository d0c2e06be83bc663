/*
 * Hides loading first, then passes the message and JSON string as the data argument of
 * errorWithDataFunc.
 */
package com.talmeza.app.tv.home

class ReportErrorsWithJsonAction(
    private val observer: ReportErrorsObserver
) : (String, String) -> Unit {

    override fun invoke(message: String, jsonData: String) {
        val fragment = observer.outer.fragment
        fragment.hideLoading()
        fragment.errorWithDataFunc(message, jsonData)
    }
}
