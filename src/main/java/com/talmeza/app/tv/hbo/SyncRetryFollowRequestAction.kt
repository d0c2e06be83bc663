/*
 * Retries by rerunning follow sync for the subscriber's tvId on its fragment.
 */
package com.talmeza.app.tv.hbo

internal class SyncRetryFollowRequestAction(
    private val handler: SyncRetryHandler,
) {

    fun retryFollowRequest() {
        handler.observer.subscriber.run { fragment.syncFollowTv(tvId) }
    }
}
