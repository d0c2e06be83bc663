/*
 * Plain holder for an event trigger block: ids, texts, images, a type and buttons, each with a
 * title and deeplink; every field defaults to empty.
 */
package com.valrato.modules.domain.model.event_trigger

data class BlockEventTriggerData(
    val eventId: String = "",
    val surveyId: String = "",
    val title: String = "",
    val headTitle: String = "",
    val description: String = "",
    val thumb: String = "",
    val background: String = "",
    val backgroundInBlock: String = "",
    val type: String = "",
    val buttons: List<Button> = listOf()
) {
    data class Button(
        val title: String = "",
        val deeplink: String = ""
    )
}
