/*
 * Holds one live-chat message decoded by Moshi, with nested Sender and ChatStyle objects. Keys
 * absent from the JSON fall back to defaults: empty strings, -1 for width and height, false for
 * isAdmin, or new nested objects.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * width and height are non-null Int, so a JSON null for either fails decoding, unlike the nullable
 * fields.
 */
@JsonClass(generateAdapter = true)
data class MessageLiveChat(
    @Json(name = "createdTime")
    val createdTime: String? = "",
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "sender")
    val sender: Sender? = Sender(),
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "width")
    val width: Int = -1,
    @Json(name = "height")
    val height: Int = -1,
    @Json(name = "style")
    val style: ChatStyle? = ChatStyle(),
    @Json(name = "linkTo")
    val linkTo: String? = "",
    @Json(name = "pinTime")
    val pinTime: String? = ""
) {
    @JsonClass(generateAdapter = true)
    data class ChatStyle(
        @Json(name = "bgColor")
        val bgColor: String? = "",
        @Json(name = "textColor")
        val textColor: String? = ""
    )

    /**
     * isAdmin is nullable, so an explicit JSON null gives null, not false.
     */
    @JsonClass(generateAdapter = true)
    data class Sender(
        @Json(name = "avatar")
        val avatar: String? = "",
        @Json(name = "id")
        val id: String? = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "isAdmin")
        val isAdmin: Boolean? = false
    )
}
