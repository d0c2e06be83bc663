/*
 * Dismiss callback for schedule JSON processing: hides the fetcher fragment's loading indicator.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsDismissAction(
    private val sendAction: ReportErrorsSendAction,
) {
    fun dismissProgress() {
        sendAction.observer.parent.fragment.hideLoading()
    }
}
