/*
 * When server data is unchanged, only logs a timing line and leaves the display as it is.
 */
package com.talmeza.app.tv.home

import android.util.Log
import com.talmeza.modules.core.model.ReportError

object ServerUnchangedReportErrorsAction : (List<ReportError>) -> Unit {

    override fun invoke(data: List<ReportError>) {
        Log.d("Orbit-Timing", "onServerDataNotChangeFunc getReportError")
    }
}
