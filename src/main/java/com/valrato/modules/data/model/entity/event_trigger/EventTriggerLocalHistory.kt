package com.valrato.modules.data.model.entity.event_trigger

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per event_id, so each event has a single history entry.
 */
@Entity(
    tableName = "EventTriggersHistory",
    primaryKeys = ["event_id"]
)
/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class EventTriggerLocalHistory constructor(
    @ColumnInfo(name = "event_id")
    val eventId: String = "",
    @ColumnInfo(name = "type")
    val type: String = "",
    @ColumnInfo(name = "history")
    val history: Long = 0,
    @ColumnInfo(name = "is_finish")
    val isFinish: Int = 0,
    @ColumnInfo(name = "is_skip")
    val isSkip: Int = 0,
    @ColumnInfo(name = "convert_data")
    val convertData: EventTriggerDetail = EventTriggerDetail()
) {
    /**
     * This nested type is stored in the single convert_data column.
     */
    data class EventTriggerDetail(
        val headTitle: String = "",
        val title: String = "",
        val description: String = "",
        val thumb: String = "",
        val background: String = "",
        val backgroundHomeBlock: String = "",
        val surveyId: String = "",
        val buttons: List<Button> = emptyList()
    )

    data class Button(
        val text: String = "",
        val deeplink: String = ""
    )
}
