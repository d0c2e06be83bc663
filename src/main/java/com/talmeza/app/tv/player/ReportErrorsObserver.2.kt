package com.talmeza.app.tv.player

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ReportError

internal class ReportErrorsObserver(
    val fragment: PlayerTvFragment,
    val channelId: String,
    val reportErrorsCallback: ReportErrorsCallback
) : (LiveData<Resource<List<ReportError>>>) -> Unit {

    private fun observeReportErrors(reportErrorsResponse: LiveData<Resource<List<ReportError>>>) {
        // The fragment is the lifecycle owner, so results stop arriving once it is destroyed and
        // pause while it is inactive.
        reportErrorsResponse.observe(
            fragment,
            ReportErrorsResultObserver(this)
        )
    }

    override fun invoke(p1: LiveData<Resource<List<ReportError>>>) {
        observeReportErrors(p1)
    }
}
