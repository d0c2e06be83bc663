/*
 * On cancellation, only hides the fragment's in-player loading indicator.
 */
package com.talmeza.app.tv.hbo

internal class SyncCancelledAction(
    private val observer: SyncFollowObserver,
) {

    fun onCancelled() {
        observer.subscriber.fragment.hiddenLoadingInPlayer()
    }
}
