package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

/**
 * A second no-op, filling a separate data slot of ResourceProxy.
 */
internal object IgnoreScheduleDataAlt : (ScheduleOfStreamResponse.Data) -> Unit {
    private fun ignoreScheduleDataAlt(it: ScheduleOfStreamResponse.Data) {
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) = ignoreScheduleDataAlt(p1)
}
