/*
 * Refreshes the follow state in the block adapter and completes any pending favorite click.
 */
package com.valrato.modules.tv.vod

internal class RefreshFollowRunnable(private val fragment: VodDetailFragment) : Runnable {
    override fun run() {
        fragment.blockAdapter.refreshFollow(true, true)
        // The flag is reset first, so the notice shows only once per click.
        if (fragment.favoriteClicked) {
            fragment.favoriteClicked = false
            fragment.showNotificationDefaults("Đã thêm vào danh sách theo dõi")
            fragment.playerControlData.setVodFavorite(true)
        }
    }
}
