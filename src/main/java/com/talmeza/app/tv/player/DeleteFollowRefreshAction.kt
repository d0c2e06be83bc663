package com.talmeza.app.tv.player

class DeleteFollowRefreshAction(
    private val fragment: PlayerTvFragment
) {
    /**
     * Delegates directly to the fragment's refresh and holds no state.
     */
    fun refresh() {
        fragment.refresh()
    }
}
