/*
 * On status 1, broadcasts the channel's removal, shows a success toast and sets the favorite state
 * to 0. Otherwise it shows the reply message with an unfollow retry. Loading is hidden in both
 * cases.
 */
package com.talmeza.app.tv.hbo

import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class DeleteFollowResponseHandler(
    private val fragment: HBOPlayerTvFragment,
    private val channelId: String?
) : (DeleteFollowResponse) -> Unit {

    fun handleDeleteResponse(data: DeleteFollowResponse) {
        if (data.status == 1) {
            // A null channel id is broadcast as an empty string.
            fragment.sendDeleteChannelBroadcast(channelId ?: "")
            Toast.makeText(fragment.activity, "Bỏ yêu thích thành công", Toast.LENGTH_SHORT).show()
            fragment.favoriteState = 0
            // The first argument is true only if the bt_favorite view exists and has focus; a null
            // control view or button gives false.
            fragment.mediaControlView?.updateFavoriteState(
                fragment.mediaControlView?.findViewById<AppCompatTextView?>(R.id.bt_favorite)?.isFocused == true,
                0
            )
        } else {
            val onRetry = DeleteFollowRetryAction(fragment, channelId)
            fragment.onErrorFuncGeneral(data.message, onRetry)
        }
        fragment.scheduleView?.hideLoading()
    }

    override fun invoke(data: DeleteFollowResponse) = handleDeleteResponse(data)
}
