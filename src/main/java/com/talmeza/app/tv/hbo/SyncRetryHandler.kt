package com.talmeza.app.tv.hbo

internal class SyncRetryHandler(
    val observer: SyncFollowObserver,
) {

    /**
     * The schedule is refreshed before the retry prompt appears.
     */
    fun onSyncRetry(message: String) {
        observer.subscriber.fragment.updateSchedule()
        observer.subscriber.fragment.getDataFetcher().showRetryMessage(
            message,
            SyncRetryFollowRequestAction(this)::retryFollowRequest,
        )
    }
}
