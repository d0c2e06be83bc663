/*
 * Describes a live-chat room as read from JSON by Moshi, with nested Resources entries for sized,
 * typed items. The code-generated adapters in this package fill these classes. Every property is
 * nullable, and its default applies only when its key is absent from the JSON.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomLiveChat(
    @Json(name = "supported")
    val supported: List<String>? = emptyList(),
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "allowMemberOnly")
    val allowMemberOnly: Boolean? = false,
    @Json(name = "isJoined")
    val isJoined: Boolean? = false,
    @Json(name = "hasRequested")
    val hasRequested: Boolean? = false,
    @Json(name = "chatMessages")
    val chatMessages: List<String>? = emptyList(),
    @Json(name = "emotions")
    val emotions: List<String>? = emptyList(),
    @Json(name = "resources")
    val resources: List<Resources>? = emptyList(),
    @Json(name = "pinMessages")
    val pinMessages: List<MessageLiveChat>? = emptyList()
) {
    /**
     * Width and height default to -1 when their keys are missing.
     */
    @JsonClass(generateAdapter = true)
    data class Resources(
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "message")
        val message: String? = "",
        @Json(name = "width")
        val width: Int? = -1,
        @Json(name = "height")
        val height: Int? = -1
    )
}
