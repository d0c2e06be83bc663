/*
 * Passes cached report errors to the show handler with false, so an empty cache shows no error,
 * then logs timing.
 */
package com.talmeza.app.tv.home

import android.util.Log
import com.talmeza.modules.core.model.ReportError

class CachedReportErrorsAction(
    private val observer: ReportErrorsObserver
) : (List<ReportError>) -> Unit {

    override fun invoke(data: List<ReportError>) {
        observer.outer.showHandler.invoke(data, false)
        Log.d("Orbit-Timing", "onCachedDataFunc getReportError")
    }
}
