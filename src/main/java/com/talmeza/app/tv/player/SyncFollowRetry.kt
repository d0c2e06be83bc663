/*
 * Error callback for a follow-sync failure. It hides the loading indicator and shows the general
 * error, whose retry calls followChannel again with the outer channel id.
 */
package com.talmeza.app.tv.player

internal class SyncFollowRetry(
    private val owner: SyncFollowAction
) : (String) -> Unit {
    override fun invoke(message: String) {
        with(owner.outer) {
            fragment.hideLoading()
            fragment.onErrorFuncGeneral(message) {
                fragment.followChannel(channelId)
            }
        }
    }
}
