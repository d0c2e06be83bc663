/*
 * Retry callback that reloads report errors on the fetcher's fragment using the fetcher's key.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsMessageRetry(
    private val messageAction: ReportErrorsMessageAction,
) {
    fun retry() {
        messageAction.observer.parent.fragment.loadReportErrors(messageAction.observer.parent.key)
    }
}
