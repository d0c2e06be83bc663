/*
 * On an unfollow failure, hides the schedule view's loading indicator, then gives
 * withChannelBundle a callback that shows the required-login error with the failure message and
 * JSON data.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowFailureHandler(
    private val fragment: HBOPlayerTvFragment
) : (String, String?) -> Unit {

    fun onDeleteFailure(message: String, jsonData: String?) {
        fragment.scheduleView?.hideLoading()
        fragment.withChannelBundle(DeleteFollowFailureRetryAction(fragment, message, jsonData))
    }

    override fun invoke(message: String, jsonData: String?) =
        onDeleteFailure(message, jsonData)
}
