/*
 * Shows jsonData as a sync message with two callbacks: one raises the VIP-required error, the
 * other only hides loading.
 */
package com.talmeza.app.tv.player

class DeleteFollowVipHandler(
    private val fragment: PlayerTvFragment
) {
    fun handleVipRequired(message: String, jsonData: String) {
        fragment.showSyncMessage(
            jsonData,
            {
                fragment.onErrorRequiredVipUserFuncGeneral(message, jsonData, false)
            },
            {
                fragment.hideLoading()
            }
        )
    }
}
