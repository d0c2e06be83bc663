/*
 * Attaches a ReportErrorsResourceObserver to a LiveData of report-error resources, with the
 * fragment as lifecycle owner, so each emitted Resource is routed to the report-error callbacks.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ReportError

class ReportErrorsLiveDataObserver(private val fragment: HBOPlayerTvFragment, private val key: String, private val reportErrorsHandler: ReportErrorsHandler) : Function1<LiveData<Resource<List<ReportError>>>, Unit> {
    override fun invoke(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        observeReportErrors(reportErrorsResponse)
    }

    private fun observeReportErrors(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        // Each call registers a new observer, so invoking this twice on one LiveData delivers
        // every value twice.
        reportErrorsResponse.observe(fragment, ReportErrorsResourceObserver(fragment, reportErrorsHandler))
    }
}
