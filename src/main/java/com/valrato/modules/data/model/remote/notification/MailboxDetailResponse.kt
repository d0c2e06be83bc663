/*
 * Declares the mailbox detail response and its nested data payload as Moshi-annotated data
 * classes; every property is nullable and has a default, so the generated adapters can use those
 * defaults for keys missing from the JSON.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.remote.MessageResponse

@JsonClass(generateAdapter = true)
data class MailboxDetailResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: MessageResponse? = MessageResponse(),
    @Json(name = "error_code") val errorCode: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: String? = "",
        @Json(name = "category_id") val categoryId: String? = "",
        @Json(name = "title") val title: String? = "",
        @Json(name = "body") val body: String? = "",
        @Json(name = "image") val image: String? = "",
    )
}
