package com.talmeza.app.tv.player

internal class SyncErrorHandler(
    private val owner: SyncFollowAction
) : (String, String?) -> Unit {
    override fun invoke(message: String, errorCode: String?) {
        with(owner.outer) {
            fragment.hideSyncProgress()
            // The stream retry waits for runAfterSync. errorCode may be null.
            fragment.runAfterSync {
                fragment.syncStreamApi.retrySyncStream(message, errorCode)
            }
        }
    }
}
