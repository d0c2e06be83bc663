/*
 * Retry callback that reloads the schedule for its stored channel and stream ids.
 */
package com.talmeza.app.tv.hbo

class ScheduleStreamRequiredLoginRetry(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : () -> Unit{
    override fun invoke() {
        fragment.loadScheduleOfChannelStream(channelId, streamId)
    }
}
