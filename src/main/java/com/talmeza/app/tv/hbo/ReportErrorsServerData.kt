package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class ReportErrorsServerData(private val reportErrorsHandler: ReportErrorsHandler) : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onServerData(it)
    }
    private fun onServerData(it: List<ReportError>) {
        // This is the only path that marks the list as showEmptyError = true.
        reportErrorsHandler.handleReportErrors(it, showEmptyError = true)
        Log.d("HBAD-Timing", "onServerDataFunc getReportError")
    }
}
