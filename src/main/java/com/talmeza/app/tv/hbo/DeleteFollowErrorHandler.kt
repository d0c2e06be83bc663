/*
 * On an unfollow error message, hides the schedule view's loading indicator and shows the message
 * through the general error handler, offering a retry for the same channel.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowErrorHandler(
    private val mainTvPlayer: HBOPlayerTvFragment,
    private val channelId: String?
) : (String) -> Unit {

    fun handleDeleteError(it: String) {
        mainTvPlayer.scheduleView?.hideLoading()
        val onRetry = DeleteFollowRetryAction2(mainTvPlayer, channelId)
        mainTvPlayer.onErrorFuncGeneral(it, onRetry)
    }

    override fun invoke(p1: String) = handleDeleteError(p1)
}
