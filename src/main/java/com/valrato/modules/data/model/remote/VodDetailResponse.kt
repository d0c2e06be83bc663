/*
 * Moshi model for the VOD detail reply, where a status and a title/content message wrap the
 * payload read from the JSON key data into result. Absent strings default to empty and absent
 * objects to null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.VodDetailV2

@JsonClass(generateAdapter = true)
data class VodDetailResponse(
    @Json(name = "status") val status: String? = "",
    @Json(name = "message") val message: Message? = null,
    @Json(name = "data") val result: VodDetailV2? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "title") val title: String? = "",
        @Json(name = "content") val content: String? = "",
    )
}
