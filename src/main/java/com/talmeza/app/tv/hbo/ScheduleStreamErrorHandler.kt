/*
 * Shows a schedule-stream error message in the fragment's player, with a ScheduleStreamErrorRetry
 * built from the same fragment, channel id and stream id.
 */
package com.talmeza.app.tv.hbo

class ScheduleStreamErrorHandler(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : Function1<String, Unit> {

    override fun invoke(it: String) {
        showError(it)
    }

    private fun showError(t: String) {
        fragment.showErrorInPlayer(
            t,
            ScheduleStreamErrorRetry(fragment, channelId, streamId),
            fragment.player
        )
    }
}
