package com.talmeza.app.tv.player

internal class ReportErrorsErrorAction(
    val observer: ReportErrorsObserver,
) {
    /**
     * Loading ends, then the submit action hands the message to the base's login prompt.
     */
    fun showError(message: String, packageName: String?) {
        observer.parent.fragment.hideLoading()
        ReportErrorsSubmitAction(this, message, packageName).submitReport()
    }
}
