/*
 * Shows the schedule view's loading indicator when invoked, and is skipped if the fragment has no
 * schedule view.
 */
package com.talmeza.app.tv.player

internal class ShowScheduleLoadingAction(
    private val resourceObserver: ScheduleResourceObserver
) : () -> Unit {

    private fun showScheduleLoading() {
        resourceObserver.observer.fragment.scheduleView?.showLoading()
    }

    override fun invoke() = showScheduleLoading()
}
