/*
 * Applies a delete-follow response to the player fragment. Status 1 shows a success toast and
 * clears the follow state for contentId. Any other status shows the server message with a retry.
 * The cached-data and fast-access handlers both pass their responses to handleResponse, so both
 * paths behave the same way.
 */
package com.talmeza.app.tv.player

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.utils.NotificationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFollowHandler(
    private val fragment: PlayerTvFragment,
    private val contentId: String
) {
    fun handleResponse(data: DeleteFollowResponse) {
        if (data.status == 1) {
            Toast.makeText(
                fragment.activity,
                "Bỏ yêu thích thành công",
                Toast.LENGTH_SHORT
            ).show()
            fragment.removeFollowState(contentId)

            val deviceInfo = "smartTV"
            if (deviceInfo.contains("box", ignoreCase = true)) {
                val lifecycleOwner = fragment.viewLifecycleOwner
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    if (fragment.activity != null) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing) {
                            val notificationsProvider = NotificationProvider.getInstance()
                            val listenerRegistration =
                                notificationsProvider.createKeyListenerRegistration("livetv", contentId)
                            notificationsProvider.removeListenerRegistration(listenerRegistration)
                        }
                    }
                }
            }
        } else {
            // Any status other than 1 is treated as an error, and the retry action calls
            // deleteFollowTv again for the same contentId.
            fragment.onErrorFuncGeneral(data.message) {
                fragment.deleteFollowTv(contentId)
            }
        }

        // This runs after both branches, so the loading indicator is cleared on success and on
        // failure alike.
        fragment.hideLoading()
    }
}
