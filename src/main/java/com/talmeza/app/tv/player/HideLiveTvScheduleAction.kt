/*
 * Hides the schedule view's loading indicator when run, and does nothing if the fragment has no
 * schedule view.
 */
package com.talmeza.app.tv.player

internal class HideLiveTvScheduleAction(
    private val handler: JsonReceivedHandler
) : () -> Unit {

    private fun hideLiveTvScheduleView() {
        handler.resourceObserver.observer.fragment.scheduleView?.hideLoading()
    }

    override fun invoke() = hideLiveTvScheduleView()
}
