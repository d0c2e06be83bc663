/*
 * Passes fast-access report errors to the show handler with false, so an empty list shows no
 * error, then logs.
 */
package com.talmeza.app.tv.home

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class FastAccessReportErrorsAction(
    private val observer: ReportErrorsObserver
) : (List<ReportError>) -> Unit {

    override fun invoke(data: List<ReportError>) {
        observer.outer.showHandler.invoke(data, false)
        Log.d("Orbit-Timing", "onFastAccessDataFunc getReportError")
    }
}
