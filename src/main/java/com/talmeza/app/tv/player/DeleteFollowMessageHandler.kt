/*
 * Hides loading and shows the failure message in an error dialog whose retry calls deleteFollowTv
 * again for contentId.
 */
package com.talmeza.app.tv.player

class DeleteFollowMessageHandler(
    private val fragment: PlayerTvFragment,
    private val contentId: String
) {
    fun handleMessage(it: String) {
        fragment.hideLoading()
        fragment.onErrorFuncGeneral(it) {
            fragment.deleteFollowTv(contentId)
        }
    }
}
