/*
 * On sync failure, hides the schedule loading view, then hands the fragment's withChannelBundle a
 * deferred required-login prompt carrying the message and key.
 */
package com.talmeza.app.tv.hbo

internal class SyncFailureHandler(
    val observer: SyncFollowObserver,
) {

    fun onSyncFailure(message: String, synchronizeKey: String?) {
        observer.subscriber.fragment.scheduleView?.hideLoading()
        observer.subscriber.fragment.withChannelBundle(
            SyncSendFollowRequestAction(this, message, synchronizeKey)::sendFollowRequest,
        )
    }
}
