package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class ReportErrorsCachedData(private val reportErrorsHandler: ReportErrorsHandler) : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onCachedData(it)
    }
    private fun onCachedData(it: List<ReportError>) {
        // Cached data is handled like fast-access data; only server data sets showEmptyError.
        reportErrorsHandler.handleReportErrors(it)
        Log.d("HBAD-Timing", "onCachedDataFunc getReportError")
    }
}
