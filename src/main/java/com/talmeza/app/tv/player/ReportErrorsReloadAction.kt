package com.talmeza.app.tv.player

internal class ReportErrorsReloadAction(
    private val observer: ReportErrorsObserver,
) {
    /**
     * Restarts the stream rather than refetching the report error list.
     */
    fun reload() {
        with(observer.parent.fragment) {
            loadStream(viewModel.channelId ?: "", channelDetail?.streams?.get(streamIndex)?.id ?: "")
        }
    }
}
