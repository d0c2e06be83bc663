/*
 * Takes cached schedule data and does nothing with it, so passing it as a callback drops that
 * data; every use shares this one object.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal object IgnoreCachedScheduleData : (ScheduleOfStreamResponse.Data) -> Unit {
    private fun ignoreCachedScheduleData(it: ScheduleOfStreamResponse.Data) {
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) = ignoreCachedScheduleData(p1)
}
