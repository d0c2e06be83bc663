/*
 * Gson model for the schedule payload; when "schedule_list" is absent, the list stays empty.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.ScheduleOfChannel

data class ScheduleOfChannelDataResponse(
    @Expose @SerializedName("schedule_list") val scheduleList: List<ScheduleOfChannel> = listOf()
)
