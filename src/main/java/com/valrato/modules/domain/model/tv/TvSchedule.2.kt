package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.remote.TvScheduleResponse
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit

/**
 * Returns an empty list when data or its result is null. Channel, report and app fields are shared
 * by every item.
 */
fun TvScheduleResponse.toTvSchedule(): List<TvSchedule> {
    return data?.result?.map {
        // Times arrive as epoch-second strings; missing or unparseable values become 0. Display
        // fields use milliseconds ("90" becomes 90000), while the status fields get raw seconds.
        TvSchedule(
            id = it.id,
            channelId = data?.channelId ?: "",
            refChannelId = data?.refId ?: "",
            title = it.fullTitle ?: "",
            timeshiftLimit = it.timeshiftLimit ?: 0,
            startTimeUIDefault = Utils.getTime(TimeUnit.SECONDS.toMillis(it.startTime?.toLongOrNull() ?: 0L)),
            endTimeUIDefault = Utils.getTime(TimeUnit.SECONDS.toMillis(it.endTime?.toLongOrNull() ?: 0L)),
            startTimeUIFormat = Utils.formatTimeLocal(TimeUnit.SECONDS.toMillis(it.startTime?.toLongOrNull() ?: 0L), "dd/MM/yyyy HH:mm"),
            showTimeIndex = Utils.statusBetweenStartAndEndTime(it.startTime?.toLongOrNull() ?: 0L, it.endTime?.toLongOrNull() ?: 0L),
            showTimeIndexFormat = Utils.statusBetweenStartAndEndTime(it.startTime?.toLongOrNull() ?: 0L, it.endTime?.toLongOrNull() ?: 0L, true),
            baseStartTime = it.startTime?.toLongOrNull() ?: 0L,
            baseEndTime = it.endTime?.toLongOrNull() ?: 0L,
            bitrates = it.bitrates?.map { bitrate -> TvSchedule.Bitrate(id = bitrate.id ?: "", name = bitrate.name ?: "") } ?: emptyList(),
            enableReport = data?.enableReport == "1",
            contentType = data?.trackingData?.contentType ?: "",
            appId = data?.appId ?: ""
        )
    } ?: emptyList()
}
