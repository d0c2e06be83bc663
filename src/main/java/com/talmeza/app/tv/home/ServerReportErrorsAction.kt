/*
 * Passes report errors fresh from the server to the show handler with true, so an empty list shows
 * a not-found error.
 */
package com.talmeza.app.tv.home

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class ServerReportErrorsAction(
    private val observer: ReportErrorsObserver
) : (List<ReportError>) -> Unit {

    override fun invoke(data: List<ReportError>) {
        observer.outer.showHandler.invoke(data, true)
        Log.d("Orbit-Timing", "onServerDataFunc getReportError")
    }
}
