/*
 * Handles the response to removing a follow on a VOD and is passed around as a function taking a
 * DeleteFollowResponse. On a status of 1 it resets the follow button tag, refreshes its focus
 * style and may remove a realtime listener keyed by vodId. On any other status it shows a retry
 * warning whose retry sends the delete again through VODDetailFragment. Loading is hidden in both
 * branches.
 */
package com.talmeza.app.tv.vod

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.utils.NotificationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFollowVodHandler(private val fragment: VODDetailFragment, private val vodId: String): (DeleteFollowResponse) -> Unit {
    override fun invoke(data: DeleteFollowResponse) {
        onDeleteFollowResponse(data)
    }

    fun onDeleteFollowResponse(data: DeleteFollowResponse) {
        // Only status 1 counts as success; 0, 2 or any other value goes to the warning branch.
        if (data.status == 1) {
            // Reset button to default state
            fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).tag = 0
            // Update button focus
            VODDetailFragment.setFollowFocus(fragment, fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).isFocused)
            // Unregister the realtime listener on box devices
            if ("smartTV".contains("box", ignoreCase = true)) {
                // Runs on the view lifecycle scope, so the block is cancelled if the fragment's
                // view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Checked inside the coroutine because the activity may have detached or
                    // started finishing before the block runs.
                    if (fragment.activity != null && fragment.activity?.isFinishing == false) {
                        val notificationProvider = NotificationProvider.getInstance()
                        val keyListenerRegistration = notificationProvider.createKeyListenerRegistration(
                            "vod",
                            vodId
                        )
                        notificationProvider.removeListenerRegistration(keyListenerRegistration)
                    }
                }
            }
        }
        else {
            // Show warning dialog
            VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(data.message) {
                // Retry asks the fragment to send the delete again for the same vodId, so this
                // handler can run again with the new response.
                VODDetailFragment.deleteFollowVodFor(fragment, vodId)
            }
        }
        // Hide loading
        VODDetailFragment.hideLoading(fragment)
    }

}
