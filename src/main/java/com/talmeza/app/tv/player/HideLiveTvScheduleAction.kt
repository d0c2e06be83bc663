package com.talmeza.app.tv.player

internal class HideLiveTvScheduleAction(
    private val handler: JsonReceivedHandler
) : () -> Unit {

    /**
     * Hides only the loading indicator, not the schedule view itself.
     */
    private fun hideLiveTvScheduleView() {
        PlayerTvFragment.scheduleView(handler.resourceObserver.observer.fragment)?.hideLoading()
    }

    override fun invoke() = hideLiveTvScheduleView()
}
