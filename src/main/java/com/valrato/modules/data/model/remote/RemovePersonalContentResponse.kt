/*
 * Moshi-mapped response model whose fields are all nullable with defaults, so keys absent from the
 * JSON fall back to those defaults instead of null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON key "data" fills time and key "message" fills data; status defaults to "0", the rest to
 * empty strings or empty nested objects.
 */
@JsonClass(generateAdapter = true)
data class RemovePersonalContentResponse(
    @Json(name = "status")
    val status: String? = "0",
    @Json(name = "error_code")
    val errorCode: String? = "",
    @Json(name = "data")
    val time: Time? = Time(),
    @Json(name = "message")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "title")
        val title: String? = "",
        @Json(name = "content")
        val content: String? = ""
    )

    @JsonClass(generateAdapter = true)
    data class Time(
        @Json(name = "refetch_delay")
        val refetchDelay: String? = ""
    )
}
