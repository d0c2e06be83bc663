package com.talmeza.app.tv.hbo

class ReportErrorsErrorHandler(
    private val resourceObserver: ReportErrorsResourceObserver
) : (String) -> Unit {
    override fun invoke(message: String) {
        showErrorMessage(message)
    }

    fun showErrorMessage(message: String) {
        // The schedule is updated first; the retry then reloads report errors for the observer's
        // channel.
        resourceObserver.observer.fragment.updateSchedule()
        resourceObserver.observer.fragment.dataFetcher(
            message,
            {
                resourceObserver.observer.fragment.loadReportErrors(resourceObserver.observer.channelId)
            })
    }
}
