/*
 * Describes the JSON reply for one notification's details, mapped to properties by Moshi @Json
 * keys, with the payload in Data and its preview card in Data.Preview. Each property is nullable
 * with a non-null default, so a missing key yields 0, an empty string or an empty nested object.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDetailResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "data")
    val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "body") val body: String? = "",
        @Json(name = "message_id") val messageId: String? = "",
        @Json(name = "title") val title: String? = "",
        @Json(name = "type") val type: String? = "",
        @Json(name = "type_id") val typeId: String? = "",
        @Json(name = "url") val url: String? = "",
        @Json(name = "image") val image: String? = "",
        @Json(name = "preview_info") val preview: Preview? = Preview(),
    ) {
        /**
         * Preview maps the preview_* keys onto shorter property names: des holds
         * preview_description and title holds preview_title.
         */
        @JsonClass(generateAdapter = true)
        data class Preview(
            @Json(name = "icon") val icon: String? = "",
            @Json(name = "preview_description") val des: String? = "",
            @Json(name = "preview_img") val image: String? = "",
            @Json(name = "preview_title") val title: String? = "",
        )
    }
}
