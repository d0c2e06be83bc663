package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.model.ReportError

/**
 * Passes the loaded report errors to the callback.
 */
class ReportErrorListHandler(
    private val callback: GetReportErrorsCallback
) : (List<ReportError>) -> Unit {
    override fun invoke(it: List<ReportError>) {
        // Uses the default hasError false, so an empty list shows no error.
        callback.invoke(it)
        Log.d("Acme-Timing", "onFastAccessDataFunc getReportError")
    }
}
