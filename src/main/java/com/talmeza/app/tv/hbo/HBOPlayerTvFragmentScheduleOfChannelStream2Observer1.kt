package com.talmeza.app.tv.hbo

class HBOPlayerTvFragmentScheduleOfChannelStream2Observer1(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : Function1<String, Unit> {

    override fun invoke(it: String) {
        playStream(it)
    }

    private fun playStream(t: String) {
        // The error text is shown in the player; its retry refetches the same channel and stream
        // schedule.
        fragment.showErrorInPlayer(
            t,
            HBOPlayerTvFragmentScheduleOfChannelStream2Observer1Retry(fragment, channelId, streamId),
            fragment.player
        )
    }
}
