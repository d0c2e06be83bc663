/*
 * Retry callback that repeats the unfollow through deleteFollowTv, substituting an empty string
 * for a null channel id.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowRetryAction2(
    private val mainTvPlayer: HBOPlayerTvFragment,
    val channelId: String?
) : () -> Unit {
    fun retryDeleteFollow() {
        mainTvPlayer.deleteFollowTv(channelId ?: "")
    }

    override fun invoke() = retryDeleteFollow()
}
