/*
 * Collects the view model's other UI state and handles its follow-check, add-follow and
 * delete-follow parts, each one only when present. The add and delete branches share a shape. A
 * loading state is skipped and status 1 counts as success. When login is required, MQTT stops and
 * the app goes to login. Any other result shows a notice or a warning screen, depending on whether
 * the user clicked favorite.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.fplay.log.Logger

internal suspend fun VodDetailFragment.observeOtherUiState() {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.otherUiState.collect { uiState ->
        uiState.checkFollowUiState?.also {
            Logger.debug("checkFollowUiState -> $it")
            checkFollow = it.checkFollow
        }
        uiState.addFollowUiState?.also {
            Logger.debug("addFollowUiState -> $it")
            // A loading state has no result yet, so the rest of this block is skipped.
            if (it.loading) return@also
            if (it.response?.status == 1) {
                // The pending flag is cleared before the update so a later success does not update
                // the favorite state again.
                if (favoriteRefreshPending) {
                    favoriteRefreshPending = false
                    updateFavoriteState(castConnectHandler, true)
                }
                vodTrackingProxy.postEventAppByAddOrRemoveFavorite(true)
                binding?.vgvItem?.post(RefreshFollowRunnable(this))
            } else if (it.requiredLogin) {
                stopMqttWhenExpired()
                navigateToLogin(
                    idToPlay = viewModel.id(),
                    navigationId = R.id.vod_detail_nav,
                    popUpToInclusive = true,
                    typeOfIdPlay = viewModel.type(),
                    blockTypeOfIdPlay = navArgs.dataType
                )
            } else {
                // A user click gets an in-place notice and the click flag is reset. Otherwise a
                // warning screen shows the response error, or the state's own error message when
                // that one is empty.
                if (favoriteClicked) {
                    favoriteClicked = false
                    showNotificationDefaults(it.response?.errorMessage ?: "Thao tác không thành công, hãy thử lại sau ít phút.")
                } else {
                    navigateToWarning(message = it.response?.errorMessage.orEmpty().ifEmpty { it.errorMessage })
                }
            }
        }
        uiState.deleteFollowUiState?.also {
            Logger.debug("deleteFollowUiState -> $it")
            if (it.loading) return@also
            if (it.response?.status == 1) {
                if (favoriteRefreshPending) {
                    favoriteRefreshPending = false
                    updateFavoriteState(castConnectHandler, false)
                }
                vodTrackingProxy.postEventAppByAddOrRemoveFavorite(false)
                // The refresh runs on the item grid's message queue and is skipped when the
                // binding or grid is null. The notice and the player favorite flag change only for
                // a delete the user clicked.
                binding?.vgvItem?.post {
                    blockAdapter.refreshFollow(isFollow = false, notify = true)
                    if (favoriteClicked) {
                        favoriteClicked = false
                        showNotificationDefaults("Đã xóa khỏi danh sách theo dõi")
                        playerControlData.setVodFavorite(false)
                    }
                }
            } else if (it.requiredLogin) {
                stopMqttWhenExpired()
                navigateToLogin(
                    idToPlay = viewModel.id(),
                    navigationId = R.id.vod_detail_nav,
                    popUpToInclusive = true,
                    typeOfIdPlay = viewModel.type(),
                    blockTypeOfIdPlay = navArgs.dataType
                )
            } else {
                if (favoriteClicked) {
                    favoriteClicked = false
                    showNotificationDefaults(it.response?.errorMessage ?: "Thao tác không thành công, hãy thử lại sau ít phút.")
                } else {
                    navigateToWarning(message = it.response?.errorMessage.orEmpty().ifEmpty { it.errorMessage })
                }
            }
        }
    }
}
