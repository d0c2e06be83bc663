/*
 * Hides loading, then shows the error message with a retry that reloads report errors.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsMessageAction(
    val observer: ReportErrorsObserver,
) {
    fun showMessage(msg: String) {
        observer.parent.fragment.hideLoading()
        observer.parent.fragment.onErrorFuncGeneral(msg, ReportErrorsMessageRetry(this)::retry)
    }
}
