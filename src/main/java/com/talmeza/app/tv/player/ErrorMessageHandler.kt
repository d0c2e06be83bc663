package com.talmeza.app.tv.player

internal class ErrorMessageHandler(
    val resourceObserver: ScheduleResourceObserver
) : (String) -> Unit {

    private fun showErrorMessage(it: String) {
        PlayerTvFragment.errorFunction(resourceObserver.observer.fragment)(
            it,
            RetryErrorMessageAction(this)
        )
        // Loading is hidden after the error is shown, so the view does not stay loading.
        PlayerTvFragment.scheduleView(resourceObserver.observer.fragment)?.hideLoading()
    }

    override fun invoke(p1: String) {
        showErrorMessage(p1)
    }
}
