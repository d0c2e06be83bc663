/*
 * Moshi model for the verify response, with status and message at top level and error_code nested
 * in data next to seconds.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidVerifyOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * Absent keys fall back to these defaults, but JSON nulls still arrive as null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: Int? = 0,
        @Json(name = "message") val message: String? = "",
        @Json(name = "error_code") val error_code: Int? = 0
    )
}
