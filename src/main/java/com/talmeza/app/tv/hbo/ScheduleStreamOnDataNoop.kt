/*
 * Accepts schedule data and discards it; the callback has no side effects.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal object ScheduleStreamOnDataNoop {

    fun onData(data: ScheduleOfStreamResponse.Data) {
        //need doing nothing
    }
}
