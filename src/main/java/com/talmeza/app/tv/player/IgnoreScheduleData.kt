package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

/**
 * A stateless no-op, so one shared object instance is enough.
 */
internal object IgnoreScheduleData : (ScheduleOfStreamResponse.Data) -> Unit {
    private fun ignoreScheduleData(it: ScheduleOfStreamResponse.Data) {
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) = ignoreScheduleData(p1)
}
