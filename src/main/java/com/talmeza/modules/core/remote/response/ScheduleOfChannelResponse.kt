/*
 * Outer envelope whose "data" object wraps the schedule list and defaults to an empty payload.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleOfChannelResponse(
    @Expose @SerializedName("data") val data: ScheduleOfChannelDataResponse = ScheduleOfChannelDataResponse()
)
