package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.PingStreamResponse

internal class PingPlayStreamHandler(
    private val fragment: PlayerTvFragment,
    private val channelId: String
) : (PingStreamResponse) -> Unit {

    /**
     * Status 1 plays the pinged stream. Any other status shows the server message with a replay
     * option.
     */
    override fun invoke(data: PingStreamResponse) {
        if (data.status == 1) {
            fragment.playPingedStream(data)
        } else {
            fragment.hideLoadingInPlayer()
            fragment.warningDialog.message = data.message
            fragment.warningDialog.negativeFunc = PlayStreamDismiss
            fragment.warningDialog.positiveFunc = {
                // The stream id is read at click time from streamIndex. It falls back to empty
                // when the channel or streams are null.
                val sId = fragment.channelDetail?.streams?.get(fragment.streamIndex)?.id ?: ""
                fragment.playStream(channelId, sId)
            }
            fragment.warningDialog.show(fragment.fragmentManager!!, "WarningDialog")
        }
    }
}
