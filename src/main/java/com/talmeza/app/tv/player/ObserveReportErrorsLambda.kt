/*
 * Observes the report-errors resource within the fragment's lifecycle and hands each emission to
 * ResourceProxy. ResourceProxy dispatches it to the failure, message or JSON handler, or to the
 * callbacks for fast-access, cached, server or unchanged data.
 */
package com.talmeza.app.tv.player

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ReportError

internal class ObserveReportErrorsLambda(
        private val fragment: PlayerVodFragment,
        val requestId: String,
        private val fetcher: GetReportErrorsCallback
) : (LiveData<Resource<List<ReportError>>>) -> Unit {
    override fun invoke(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        observeReportErrors(reportErrorsResponse)
    }
    
    private fun observeReportErrors(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        // This observer is not removed here, so every later emission is dispatched again.
        reportErrorsResponse.observe(fragment, Observer<Resource<List<ReportError>>> {
            onReportErrorsChanged(it)
        })
    }
    
    /**
     * The resource may be null. New callbacks are built for every emission.
     */
    private fun onReportErrorsChanged(reportErrorsResource: Resource<List<ReportError>>?) {
        ResourceProxy(
                reportErrorsResource,
                ReportErrorsFailureHandler(fragment, requestId),
                ReportErrorMessageHandler(fragment),
                ReportErrorJsonHandler(fragment),
                {},
                { fetcher(it); Log.d("Player-Timing", "onFastAccessDataFunc getReportError") },
                { fetcher(it); Log.d("Player-Timing", "onCachedDataFunc getReportError") },
                { fetcher(it, true); Log.d("Player-Timing", "onServerDataFunc getReportError") },
                { Log.d("Player-Timing", "onServerDataNotChangeFunc getReportError") }
        ).dispatch()
    }

}
