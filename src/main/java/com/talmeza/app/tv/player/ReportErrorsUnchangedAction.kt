/*
 * Unchanged server data only logs a timing line; the list argument is ignored.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.model.ReportError

internal object ReportErrorsUnchangedAction {
    fun onServerUnchanged(reportErrors: List<ReportError>) {
        Log.d("HBAD-Timing", "onServerDataNotChangeFunc getReportError")
    }
}
