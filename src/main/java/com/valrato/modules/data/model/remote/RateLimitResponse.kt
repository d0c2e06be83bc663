/*
 * Models a JSON reply with status, msg, status_code and a nested data object holding seconds as a
 * string. Each property is nullable and has a default used when its key is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateLimitResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "status_code") val code: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: String? = ""
    )
}
