/*
 * Receives each report-errors Resource and hands it to ResourceProxy with one callback per
 * outcome; every callback holds this observer to reach fragment, page and show handler.
 */
package com.talmeza.app.tv.home

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ReportError

class ReportErrorsObserver(
    val outer: ObserveReportErrorsHandler
) : Observer<Resource<List<ReportError>>> {

    override fun onChanged(t: Resource<List<ReportError>>) {
        // Arguments are positional, so their order decides which callback handles which outcome.
        ResourceProxy(
            t,
            ReportErrorsMessageAction(this),
            ReportErrorsWithDataAction(this),
            ReportErrorsWithJsonAction(this),
            ReportErrorsReloadAction(this),
            FastAccessReportErrorsAction(this),
            CachedReportErrorsAction(this),
            ServerReportErrorsAction(this),
            ServerUnchangedReportErrorsAction
        ).dispatch()
    }
}
