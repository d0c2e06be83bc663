/*
 * Passes server report errors to the fetcher's showErrors with the server flag set, then logs a
 * timing line.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsServerDataAction(
    private val observer: ReportErrorsObserver,
) {
    fun onServerData(reportErrors: List<ReportError>) {
        observer.parent.showErrors.showReportErrors(reportErrors, true)
        Log.d("HBAD-Timing", "onServerDataFunc getReportError")
    }
}
