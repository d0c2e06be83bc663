package com.talmeza.app.tv.player

internal class ServerErrorHandler(
    val resourceObserver: ScheduleResourceObserver
) : (String, String?) -> Unit {

    private fun onServerError(message: String, detail: String?) {
        // The schedule stream is tried again; the server error shows only once the retries run out.
        with(resourceObserver.observer) {
            fragment.retryStreamBeforeShowError({ fragment.refreshTokenFor(channelId, streamId) },
                ShowServerErrorAction(this@ServerErrorHandler, message, detail), fragment.player)
        }
        resourceObserver.observer.fragment.scheduleView?.hideLoading()
    }

    override fun invoke(p1: String, p2: String?) {
        onServerError(p1, p2)
    }
}
