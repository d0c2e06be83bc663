/*
 * Shows an error message through the fragment's general error display, offering a retry that
 * refreshes the token, then hides the schedule view's loading indicator.
 */
package com.talmeza.app.tv.player

internal class ErrorMessageHandler(
    val resourceObserver: ScheduleResourceObserver
) : (String) -> Unit {

    private fun showErrorMessage(it: String) {
        resourceObserver.observer.fragment.onErrorFuncGeneral(
            it,
            RetryErrorMessageAction(this)
        )
        resourceObserver.observer.fragment.scheduleView?.hideLoading()
    }

    override fun invoke(p1: String) {
        showErrorMessage(p1)
    }
}
