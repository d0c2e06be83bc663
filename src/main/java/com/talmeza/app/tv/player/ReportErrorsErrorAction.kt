package com.talmeza.app.tv.player

internal class ReportErrorsErrorAction(
    val observer: ReportErrorsObserver,
) {
    /**
     * Nothing is sent here; the report waits until the submit action runs.
     */
    fun showError(message: String, packageName: String?) {
        observer.parent.fragment.hideProgress()
        observer.parent.fragment.setSubmitAction(
            ReportErrorsSubmitAction(this, message, packageName)::submitReport,
        )
    }
}
