/*
 * Accepts a schedule data value and returns without any side effect.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal object ScheduleStreamDataNoopChange {

    fun onData(data: ScheduleOfStreamResponse.Data) {
    }
}
