/*
 * A retry that only hides the player loading indicator; nothing is reloaded.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsRetryAction(
    private val resourceObserver: ReportErrorsResourceObserver
) : () -> Unit {
    override fun invoke() {
        resourceObserver.reportErrorsHandler.fragment.hiddenLoadingInPlayer()
    }
}
