/*
 * Callback that hides the schedule view's loading indicator, doing nothing if that view is null.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowHideLoadingAction(
    private val fragment: HBOPlayerTvFragment
) : () -> Unit {

    fun hideLoading() {
        fragment.scheduleView?.hideLoading()
    }

    override fun invoke() = hideLoading()
}
