/*
 * Applies a follow-sync result to the player fragment: status 1 marks the channel as favorite, and
 * any other status shows a general error whose retry reruns the same sync.
 */
package com.talmeza.app.tv.hbo

import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.SyncFollowResponse

internal class SyncFollowResultHandler(
    val fragment: HBOPlayerTvFragment,
    val channelId: String,
) {

    fun onSyncFollowResponse(response: SyncFollowResponse) {
        if (response.status == 1) {
            Toast.makeText(fragment.activity, "Thêm yêu thích thành công", Toast.LENGTH_SHORT).show()
            fragment.favoriteState = 1
            // Passes whether the favorite button has focus, so the control redraws with favorite
            // value 1.
            fragment.mediaControlView?.updateFavoriteState(
                fragment.mediaControlView?.findViewById<AppCompatTextView>(R.id.bt_favorite)?.isFocused == true,
                1,
            )
        } else {
            fragment.onErrorFuncGeneral(
                response.message,
                SyncFollowRetryAction(this)::retrySyncFollow,
            )
        }
        // Runs after both branches, so loading is hidden on success and on error.
        fragment.scheduleView?.hideLoading()
    }
}
