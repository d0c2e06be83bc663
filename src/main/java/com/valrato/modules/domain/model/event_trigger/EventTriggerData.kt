/*
 * Holds the domain form of an event trigger reply: a status, error code, message and a list of
 * events, each with media lists and buttons. Every field has a default, so an instance needs no
 * arguments.
 */
package com.valrato.modules.domain.model.event_trigger

data class EventTriggerData(
    val status: String = "0",
    val errorCode: String = "0",
    val message: String = "",
    val events: List<Event> = emptyList()
) {
    /**
     * frequency, skipTime and priority are numbers here, though the remote model carries them as
     * text.
     */
    data class Event(
        val eventId: String = "",
        val headTitle: String = "",
        val title: String = "",
        val type: String = "",
        val description: String = "",
        val frequency: Long = 0,
        val skipTime: Long = 0,
        val priority: Long = 0,
        val surveysId: String = "",
        val media: Media = Media(),
        val listButton: List<Button> = emptyList(),
        val history: Long = 0
    )

    data class Media(
        val banner: List<String> = emptyList(),
        val video: List<String> = emptyList(),
        val images: List<String> = emptyList(),
        val thumbnail: List<String> = emptyList()
    )

    data class Button(
        val title: String = "",
        val deeplink: String = ""
    )
}
