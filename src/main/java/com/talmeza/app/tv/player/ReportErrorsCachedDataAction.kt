/*
 * Passes cached report errors to the fetcher's showErrors without a server flag, then logs a
 * timing line.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsCachedDataAction(
    private val observer: ReportErrorsObserver,
) {
    fun onCachedData(reportErrors: List<ReportError>) {
        observer.parent.showErrors.showReportErrors(reportErrors)
        Log.d("HBAD-Timing", "onCachedDataFunc getReportError")
    }
}
