/*
 * Declares the response model that UserProfileDeleteResponseJsonAdapter fills, plus its nested
 * Message; keys missing from the JSON keep these defaults, which are empty strings for text fields
 * and null for data and message.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileDeleteResponse(
    @Json(name = "data")
    val data: Any? = null,
    @Json(name = "error_code")
    val errorCode: String? = "",
    @Json(name = "message")
    val message: Message? = null,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "status")
    val status: String? = ""
) {
    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "content")
        val content: String? = "",
        @Json(name = "title")
        val title: String? = ""
    )
}
