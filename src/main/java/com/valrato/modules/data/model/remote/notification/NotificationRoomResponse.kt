/*
 * Models the notification room reply: status, message, error code and a list of rooms, where every
 * field is nullable and has a default that applies when its key is missing.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRoomResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val errorCode: Int? = 0,
    @Json(name = "data") val data: List<Data>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "room_id") val id: String? = "",
        @Json(name = "room_type") val type: String? = ""
    )
}
