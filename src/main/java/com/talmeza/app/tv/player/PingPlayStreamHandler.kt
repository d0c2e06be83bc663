/*
 * Handles a ping response before playback. Status 1 plays the pinged stream. Any other status
 * shows the warning dialog, whose accept action reloads the stream.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.PingStreamResponse

internal class PingPlayStreamHandler(
    private val fragment: PlayerTvFragment,
    private val channelId: String
) : (PingStreamResponse) -> Unit {

    override fun invoke(data: PingStreamResponse) {
        if (data.status == 1) {
            fragment.playPingedStream(data)
        } else {
            fragment.hiddenLoadingInPlayer()
            fragment.warningsDialog.message = data.message
            fragment.warningsDialog.negativeFunc = PlayStreamDismiss
            // Retry uses the stream at the current streamIndex and falls back to an empty id when
            // the channel details or streams are null.
            fragment.warningsDialog.positiveFunc = {
                val sId = fragment.channelDetail?.streams?.get(fragment.streamIndex)?.id ?: ""
                fragment.loadStream(channelId, sId)
            }
            // The fragment must be attached, because fragmentManager!! throws otherwise.
            fragment.warningsDialog.show(fragment.fragmentManager!!, "WarningDialog")
        }
    }
}
