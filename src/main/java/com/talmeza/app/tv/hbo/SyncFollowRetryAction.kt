/*
 * Retries by rerunning the fragment's follow sync for the handler's channel.
 */
package com.talmeza.app.tv.hbo

internal class SyncFollowRetryAction(
    private val handler: SyncFollowResultHandler,
) {

    fun retrySyncFollow() {
        handler.fragment.syncFollowTv(handler.channelId)
    }
}
