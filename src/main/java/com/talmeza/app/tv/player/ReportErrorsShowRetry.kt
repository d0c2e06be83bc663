/*
 * Retry callback that reloads report errors for the stored key.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsShowRetry(
    private val showLambda: ReportErrorsShowLambda,
) {
    fun retryLoad() {
        showLambda.fragment.loadReportErrors(showLambda.key)
    }
}
