/*
 * Handles a follow-sync response for one channel. Status 1 shows a short toast and updates the
 * fragment's follow state for that channel. Any other status shows the fragment's general error,
 * whose retry calls followChannel again with the same channel id. The fragment's loading indicator
 * is hidden on both paths.
 */
package com.talmeza.app.tv.player

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.utils.NotificationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HandleSyncFollow(
    val fragment: PlayerTvFragment,
    val channelId: String
) : (SyncFollowResponse) -> Unit {

    override fun invoke(data: SyncFollowResponse) {
        if (data.status == 1) {
            Toast.makeText(fragment.activity, "Thêm yêu thích thành công", Toast.LENGTH_SHORT).show()
            fragment.updateFollowState(channelId)

            if ("smartTV".contains("box", ignoreCase = true)) {
                // Launched on the main dispatcher in the view lifecycle scope, so the work is
                // cancelled if the view is destroyed before it runs; a finishing activity is
                // skipped.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing) {
                            NotificationProvider.getInstance().let { provider ->
                                provider.addListenerRegistration(
                                    provider.createKeyListenerRegistration("livetv", channelId),
                                    activity
                                )
                            }
                        }
                    }
                }
            }
        } else {
            fragment.onErrorFuncGeneral(data.message) {
                fragment.followChannel(channelId)
            }
        }
        // This runs right after the toast or the error is shown, and it does not wait for the user
        // to retry.
        fragment.hideLoading()
    }
}
