/*
 * Takes fast-access schedule data and discards it, since its body is empty; being an object, one
 * shared instance serves every caller.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal object IgnoreFastAccessScheduleData : (ScheduleOfStreamResponse.Data) -> Unit {
    private fun ignoreFastAccessScheduleData(it: ScheduleOfStreamResponse.Data) {
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) = ignoreFastAccessScheduleData(p1)
}
