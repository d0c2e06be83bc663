package com.talmeza.app.tv.player

class DeleteFollowMessageHandler(
    private val fragment: PlayerTvFragment,
    private val contentId: String
) {
    /**
     * Ends loading before showing the message, whose action retries the delete.
     */
    fun handleMessage(it: String) {
        fragment.finishLoading()
        fragment.messageHelper.showMessage(it) {
            fragment.deleteFollowTv(contentId)
        }
    }
}
