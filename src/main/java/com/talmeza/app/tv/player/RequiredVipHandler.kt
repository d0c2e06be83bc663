/*
 * Ignores the VIP response and reloads the stream for the stored channel and stream ids. It
 * reaches the fragment through owner.owner.outer.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.RequiredVipResponse

internal class RequiredVipHandler(
    private val owner: SyncFollowVipAction,
    private val channelId: String,
    private val streamId: String
) : (RequiredVipResponse) -> Unit {

    override fun invoke(it: RequiredVipResponse) {
        with(owner.owner.outer.fragment) {
            loadStream(channelId, streamId)
        }
    }
}
