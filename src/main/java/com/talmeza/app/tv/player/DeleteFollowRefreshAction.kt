package com.talmeza.app.tv.player

class DeleteFollowRefreshAction(
    private val fragment: PlayerTvFragment
) {
    /**
     * Delegates directly to the fragment's loading state (the slot DeleteFollowObserveCallback fills with
     * handleSyncFollowAction) and holds no state.
     */
    fun refresh() {
        fragment.handleSyncFollowAction()
    }
}
