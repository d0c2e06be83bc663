package com.talmeza.app.tv.player

internal class ReloadStreamAction(
    private val handler: ScheduleStreamHandler
) : () -> Unit {

    private fun reloadStream() {
        // Retries with the handler's own channel and stream ids.
        PlayerTvFragment.refreshTokenFor(handler.fragment, handler.channelId, handler.streamId)
    }

    override fun invoke() = reloadStream()
}
