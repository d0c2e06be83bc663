/*
 * Retry callback that calls deleteFollowTv again for the stored channel, sending an empty string
 * when the id is null.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowRetryAction(
    private val fragment: HBOPlayerTvFragment,
    val channelId: String?
) : () -> Unit {
    fun retryDeleteFollow() {
        fragment.deleteFollowTv(channelId ?: "")
    }

    override fun invoke() = retryDeleteFollow()
}
