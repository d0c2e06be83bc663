/*
 * Callback that hides the schedule view's loading indicator, when that view exists.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsHideScheduleLoading(private val fragment: HBOPlayerTvFragment) : (() -> Unit){
    override fun invoke() {
        fragment.scheduleView?.hideLoading()
    }
}
