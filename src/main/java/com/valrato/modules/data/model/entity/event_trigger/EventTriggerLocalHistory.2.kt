package com.valrato.modules.data.model.entity.event_trigger

const val TYPE_INTERACT = "interact"
const val TYPE_SURVEY = "survey"

/**
 * Surveys always get one button with only the fixed label passed, ignoring the payload's buttons.
 * Other types copy each button, with null text or link becoming "", and a null list gives no
 * buttons.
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
    // Only survey and interact events carry detail. Any other type, including null, gets a default
    // empty detail.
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
    // Takes the first landscape entry; a missing level or an empty list gives "".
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
 * A null list maps to an empty list, never null.
 */
fun List<EventTrigger>?.toEventTriggerLocalHistory(): List<EventTriggerLocalHistory> =
    this?.map { it.toEventTrigger() } ?: emptyList()
