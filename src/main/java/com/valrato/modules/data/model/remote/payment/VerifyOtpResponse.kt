/*
 * Models a JSON reply keyed status, message, data and verify_token; every field is nullable yet
 * defaulted, so an absent key gives 0, an empty string or an empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "data")
    val `data`: Data? = Data(),
    @Json(name = "verify_token")
    val verifyToken: String? = ""
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds")
        val seconds: Int? = 0,
        @Json(name = "message")
        val message: String? = "",
        @Json(name = "error_code")
        val error_code: Int? = 0
    )
}
