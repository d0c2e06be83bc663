package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class HBOPlayerTvFragmentReportErrors2Observer7(private val reportErrorsHandler: HBOPlayerTvFragmentGetReportErrors1) : Function1<List<ReportError>, Unit> {
    override fun invoke(it: List<ReportError>) {
        onServerData(it)
    }
    private fun onServerData(it: List<ReportError>) {
        // This is the only path that marks the list as fromServer = true.
        reportErrorsHandler.handleReportErrors(it, fromServer = true)
        Log.d("HBAD-Timing", "onServerDataFunc getReportError")
    }
}
