/*
 * Converts a locally stored event trigger history record into BlockEventTriggerData, taking
 * eventId and type from the record and the rest from its convertData.
 */
@file:JvmName("BlockEventTriggerDataKt")

package com.valrato.modules.domain.model.event_trigger

import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory

fun EventTriggerLocalHistory.toBlockEventTriggerData(): BlockEventTriggerData {
    return BlockEventTriggerData(
        eventId = eventId,
        type = type,
        surveyId = convertData.surveyId,
        title = convertData.title,
        headTitle = convertData.headTitle,
        description = convertData.description,
        thumb = convertData.thumb,
        background = convertData.background,
        backgroundInBlock = convertData.backgroundHomeBlock,
        buttons = convertData.buttons.map {
            // Each stored button's text becomes the button title; the order and count of buttons
            // stay the same.
            BlockEventTriggerData.Button(
                title = it.text,
                deeplink = it.deeplink
            )
        }
    )
}
