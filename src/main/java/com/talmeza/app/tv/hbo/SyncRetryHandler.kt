/*
 * On a retryable sync error, hides the schedule loading view, then shows a general error whose
 * retry reruns the follow sync.
 */
package com.talmeza.app.tv.hbo

internal class SyncRetryHandler(
    val observer: SyncFollowObserver,
) {

    fun onSyncRetry(message: String) {
        observer.subscriber.fragment.scheduleView?.hideLoading()
        observer.subscriber.fragment.onErrorFuncGeneral(
            message,
            SyncRetryFollowRequestAction(this)::retryFollowRequest,
        )
    }
}
