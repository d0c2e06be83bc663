/*
 * Describes an OTP-send reply and its nested payload, with defaults of 0, empty text and a default
 * Data that the generated adapters use for keys missing from JSON.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: Int? = 0,
        @Json(name = "message") val message: String? = "",
        @Json(name = "error_code") val error_code: Int? = 0
    )
}
