package com.talmeza.app.tv.hbo

/**
 * Passed to parseRequiredVip as its second callback; it only refreshes the schedule.
 */
class HBOPlayerTvFragmentReportErrors2Observer4Update(private val fragment: HBOPlayerTvFragment) : (() -> Unit){
    override fun invoke() {
        fragment.scheduleView?.hideLoading()
    }
}
