package com.valrato.modules.domain.model.tv

/**
 * Every property has a default, so an instance needs no arguments; missing values become empty
 * strings, zero, an empty list, or type Date.
 */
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
