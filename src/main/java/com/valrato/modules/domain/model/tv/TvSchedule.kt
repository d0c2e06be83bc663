/*
 * Holds one broadcast schedule entry in display-ready form and builds a list of them from a remote
 * schedule response. Channel-level values (channel, ref, report flag, tracking content type, app
 * id) come once from the response's data and are copied onto every item built from data.result.
 */
package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.remote.TvScheduleResponse
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit

data class TvSchedule(
    val id: String = "",
    val channelId: String = "",
    val refId: String = "",
    val fullTitle: String = "",
    val timeshiftLimit: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val startTimeText: String = "",
    val startTimeInDateTimeText: String = "",
    val endTimeText: String = "",
    val liveState: Int = 0,
    val timeShiftState: Int = 0,
    val bitrates: List<Bitrate> = listOf(),
    val enableReport: Boolean = false,
    val reportContentType: String = "",
    val appId: String = "",
    val type: Type = Type.Date,
) {
    enum class Type {
        PreviousDate,
        Date,
        NextDate,
        Error
    }

    data class Bitrate(
        val id: String = "",
        val name: String = "",
    )
}

/**
 * Returns an empty list when data or result is null. Times arrive as strings of seconds parsed
 * with toLongOrNull, so missing or non-numeric values become 0; text fields first convert to
 * millis (e.g. "90" gives 90000), while both state fields receive raw seconds.
 */
fun TvScheduleResponse.toTvSchedule(): List<TvSchedule> {
    return data?.result?.map {
        TvSchedule(
            id = it.id,
            channelId = data?.channelId ?: "",
            refId = data?.refId ?: "",
            fullTitle = it.fullTitle ?: "",
            timeshiftLimit = it.timeshiftLimit ?: 0,
            startTimeText = Utils.getTime(TimeUnit.SECONDS.toMillis(it.startTime?.toLongOrNull() ?: 0L)),
            endTimeText = Utils.getTime(TimeUnit.SECONDS.toMillis(it.endTime?.toLongOrNull() ?: 0L)),
            startTimeInDateTimeText = Utils.formatTimeLocal(TimeUnit.SECONDS.toMillis(it.startTime?.toLongOrNull() ?: 0L), "dd/MM/yyyy HH:mm"),
            liveState = Utils.statusBetweenStartAndEndTime(it.startTime?.toLongOrNull() ?: 0L, it.endTime?.toLongOrNull() ?: 0L),
            timeShiftState = Utils.statusBetweenStartAndEndTime(it.startTime?.toLongOrNull() ?: 0L, it.endTime?.toLongOrNull() ?: 0L, true),
            startTime = it.startTime?.toLongOrNull() ?: 0L,
            endTime = it.endTime?.toLongOrNull() ?: 0L,
            bitrates = it.bitrates?.map { bitrate -> TvSchedule.Bitrate(id = bitrate.id ?: "", name = bitrate.name ?: "") } ?: emptyList(),
            enableReport = data?.enableReport == "1",
            reportContentType = data?.trackingData?.contentType ?: "",
            appId = data?.appId ?: ""
        )
    } ?: emptyList()
}
