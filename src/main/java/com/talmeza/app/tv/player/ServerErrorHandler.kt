package com.talmeza.app.tv.player

internal class ServerErrorHandler(
    val resourceObserver: ScheduleResourceObserver
) : (String, String?) -> Unit {

    private fun onServerError(message: String, detail: String?) {
        // The server error report is handed to retryOnError as an action, not shown directly.
        PlayerTvFragment.retryOnError(
            resourceObserver.observer.fragment,
            ShowServerErrorAction(this, message, detail)
        )
        PlayerTvFragment.scheduleView(resourceObserver.observer.fragment)?.hideLoading()
    }

    override fun invoke(p1: String, p2: String?) {
        onServerError(p1, p2)
    }
}
