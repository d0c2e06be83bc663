package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class HBOPlayerTvFragmentReportErrors2Observer5(private val reportErrorsHandler: HBOPlayerTvFragmentGetReportErrors1) : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onFastAccessData(it)
    }

    private fun onFastAccessData(it: List<ReportError>) {
        // The fast-access list is handled without fromServer, so that parameter keeps its default.
        reportErrorsHandler.handleReportErrors(it)
        Log.d("HBAD-Timing", "onFastAccessDataFunc getReportError")
    }
}
