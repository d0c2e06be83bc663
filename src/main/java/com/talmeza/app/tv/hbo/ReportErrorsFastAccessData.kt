package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class ReportErrorsFastAccessData(private val reportErrorsHandler: ReportErrorsHandler) : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onFastAccessData(it)
    }

    private fun onFastAccessData(it: List<ReportError>) {
        // The fast-access list is handled without showEmptyError, so that parameter keeps its default.
        reportErrorsHandler.handleReportErrors(it)
        Log.d("HBAD-Timing", "onFastAccessDataFunc getReportError")
    }
}
