/*
 * Observes the given report-error LiveData with the fragment as lifecycle owner; each call adds a
 * new ReportErrorsObserver that reads page and showHandler back through this object.
 */
package com.talmeza.app.tv.home

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ReportError

class ObserveReportErrorsHandler(
    val fragment: HomeFragment,
    val page: String,
    val showHandler: ShowReportErrorsHandler
) : (LiveData<Resource<List<ReportError>>>) -> Unit {

    override fun invoke(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        reportErrorsResponse.observe(fragment, ReportErrorsObserver(this))
    }
}
