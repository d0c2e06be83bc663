/*
 * Defines the Room row that stores one event trigger by event_id with flattened display details,
 * plus the functions that map EventTrigger objects into such rows. A list maps item by item
 * through toEventTrigger, which calls toEventTriggerDetail only for survey and interact types, and
 * blockHomeButton picks the buttons. Nulls on the source become empty strings or empty lists.
 */
package com.valrato.modules.data.model.entity.event_trigger

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * event_id is the sole primary key, so the table holds at most one row per event.
 */
@Entity(
    tableName = "EventTriggersHistory",
    primaryKeys = ["event_id"]
)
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

const val TYPE_INTERACT = "interact"
const val TYPE_SURVEY = "survey"

/**
 * Survey triggers get a single fixed-label button with an empty deeplink, ignoring their own
 * buttons; other types copy text and link, with nulls as empty strings.
 */
private fun EventTrigger.blockHomeButton(): List<EventTriggerLocalHistory.Button> =
    if (type == TYPE_SURVEY) {
        listOf(EventTriggerLocalHistory.Button("Bắt đầu"))
    } else {
        buttons?.map { btn ->
            EventTriggerLocalHistory.Button(btn.text ?: "", btn.link ?: "")
        } ?: emptyList()
    }

fun EventTrigger.toEventTrigger(): EventTriggerLocalHistory {
    val eventId = eventId ?: ""
    val eventType = type ?: ""
    // A null type is not in the list, so like any unlisted type it gets an all-empty detail;
    // history, isFinish and isSkip always start at 0.
    val eventTriggerMediaFlag =
        if (type in listOf(TYPE_SURVEY, TYPE_INTERACT))
            toEventTriggerDetail()
        else EventTriggerLocalHistory.EventTriggerDetail()

    return EventTriggerLocalHistory(
        eventId,
        eventType,
        0L,
        0,
        0,
        eventTriggerMediaFlag
    )
}

fun EventTrigger.toEventTriggerDetail(): EventTriggerLocalHistory.EventTriggerDetail {
    val title = title ?: ""
    val headTitle = headTitle ?: ""
    val description = description ?: ""
    // Only the first landscape entry of each media group is kept; a null media, group or list, or
    // an empty list, yields an empty string.
    val landscapeThumbnail = media?.thumbnail?.landscape?.firstOrNull() ?: ""
    val landscapeBanner = media?.banner?.landscape?.firstOrNull() ?: ""
    val landscapeBannerHome = media?.bannerHome?.landscape?.firstOrNull() ?: ""
    val chargeBlock = surveysId ?: ""
    val homeButtons: List<EventTriggerLocalHistory.Button> = blockHomeButton()

    return EventTriggerLocalHistory.EventTriggerDetail(
        headTitle,
        title,
        description,
        landscapeThumbnail,
        landscapeBanner,
        landscapeBannerHome,
        chargeBlock,
        homeButtons
    )
}

/**
 * A null list maps to an empty list; order and duplicates are kept.
 */
fun List<EventTrigger>?.toEventTriggerLocalHistory(): List<EventTriggerLocalHistory> =
    this?.map { it.toEventTrigger() } ?: emptyList()
