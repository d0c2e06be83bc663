package com.talmeza.app.tv.player

internal class ReportErrorsReloadAction(
    private val observer: ReportErrorsObserver,
) {
    /**
     * The report error list is loading: the loading dialog shows until the list arrives.
     */
    fun reload() {
        observer.parent.fragment.showLoading()
    }
}
