/*
 * Converts a remote event trigger response into EventTriggerData and replaces each null with a
 * default. The public extension maps the top-level fields and passes each trigger through private
 * helpers for the event, its media and its buttons.
 */
@file:JvmName("EventTriggerDataKt")

package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.entity.event_trigger.EventTrigger
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse

fun EventTriggerResponse.toEventTriggerData(): EventTriggerData {
    return EventTriggerData(
        status = status ?: "0",
        errorCode = errorCode ?: "0",
        message = msg ?: "",
        events = data?.map { trigger ->
            trigger.toEvent()
        } ?: emptyList()
    )
}

/**
 * toLongOrNull turns null or unparsable text into 0, so "30" gives 30 while "" or "abc" gives 0.
 */
private fun EventTrigger.toEvent(): EventTriggerData.Event =
    EventTriggerData.Event(
        eventId = eventId ?: "",
        headTitle = headTitle ?: "",
        title = title ?: "",
        type = type ?: "",
        description = description ?: "",
        frequency = frequency?.toLongOrNull() ?: 0,
        skipTime = skipTime?.toLongOrNull() ?: 0,
        priority = priority?.toLongOrNull() ?: 0,
        surveysId = surveysId ?: "",
        media = media.toMediaDomain(),
        listButton = buttons.toButtonDomain(),
        history = history
    )

/**
 * The nullable receiver lets a missing media block yield four empty lists; each kind keeps its
 * landscape list.
 */
private fun EventTrigger.Media?.toMediaDomain(): EventTriggerData.Media =
    EventTriggerData.Media(
        banner = this?.banner?.landscape ?: emptyList(),
        video = this?.video?.landscape ?: emptyList(),
        images = this?.images?.landscape ?: emptyList(),
        thumbnail = this?.thumbnail?.landscape ?: emptyList()
    )

/**
 * A null button list yields an empty list, and each button's text and link become title and
 * deeplink.
 */
private fun List<EventTrigger.Button>?.toButtonDomain(): List<EventTriggerData.Button> =
    this?.map { button ->
        EventTriggerData.Button(
            title = button.text ?: "",
            deeplink = button.link ?: ""
        )
    } ?: emptyList()
