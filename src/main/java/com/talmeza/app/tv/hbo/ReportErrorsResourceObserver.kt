/*
 * Observes report-error resources and builds a ResourceProxy for each emitted value, then
 * dispatches it. The two lambdas only hide schedule loading; fast-access, cached and server lists
 * all reach the shared ReportErrorsHandler, and unchanged data is only logged.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ReportError

class ReportErrorsResourceObserver(private val fragment: HBOPlayerTvFragment, val reportErrorsHandler: ReportErrorsHandler) : Observer<Resource<List<ReportError>>> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: Resource<List<ReportError>>) {
        handleResource(t)
    }

    private fun handleResource(t: Resource<List<ReportError>>?) {
        // Arguments are positional, so their order must match ResourceProxy's constructor; the
        // three list callbacks share a type, so swapping them still compiles but moves
        // showEmptyError = true off the server path.
        ResourceProxy(
            t,
            { _: String -> fragment.scheduleView?.hideLoading() },
            ReportErrorsRequiredLoginHandler(fragment),
            ReportErrorsRequiredVipHandler(fragment),
            { fragment.scheduleView?.hideLoading() },
            ReportErrorsFastAccessData(reportErrorsHandler),
            ReportErrorsCachedData(reportErrorsHandler),
            ReportErrorsServerData(reportErrorsHandler),
            ReportErrorsUnchangedData
        ).dispatch()
    }
}
