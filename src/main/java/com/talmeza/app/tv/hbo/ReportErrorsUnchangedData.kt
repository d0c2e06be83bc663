/*
 * Singleton callback for unchanged server data: it only writes a timing log line and leaves the
 * handler untouched.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

object ReportErrorsUnchangedData : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onServerDataNotChanged(it)
    }

    private fun onServerDataNotChanged(it: List<ReportError>) {
        Log.d("HBAD-Timing", "onServerDataNotChangeFunc getReportError")
    }
}
