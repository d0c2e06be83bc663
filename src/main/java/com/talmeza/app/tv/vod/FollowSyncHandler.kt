/*
 * Handles the result of a follow sync for one VOD item. On success it marks the follow button as
 * followed. On failure it offers a retry that sends the sync again. In both cases the loading
 * indicator is hidden at the end.
 */
package com.talmeza.app.tv.vod

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.utils.NotificationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FollowSyncHandler(
	private val fragment: VODDetailFragment,
	private val vodId: String,
) : (SyncFollowResponse) -> Unit {
	override fun invoke(data: SyncFollowResponse) {
		// Only status 1 counts as success. Any other status offers a retry that calls
		// syncFollowVodFor for this vodId.
		if (data.status == 1) {
			fragment.requireView().findViewById<AppCompatButton>(R.id.bt_follow).apply {
				// Tag 1 records the followed state on the button itself, before the focus styling
				// is refreshed.
				tag = 1
				VODDetailFragment.setFollowFocus(fragment, isFocused)
				if ("smartTV".contains("box", ignoreCase = true)) {
					fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
						fragment.activity?.takeIf { !it.isFinishing }?.let { activity ->
							with(NotificationProvider.getInstance()) {
								addListenerRegistration(
									createKeyListenerRegistration("vod", vodId),
									activity,
								)
							}
						}
					}
				}
			}
		} else {
			VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(data.message) {
				VODDetailFragment.syncFollowVodFor(
					fragment,
					vodId
				)
			}
		}
		// This runs after both branches, so loading is hidden even while the retry warning is
		// shown.
		VODDetailFragment.hideLoading(fragment)
	}
}
