/*
 * Moshi model for the resend response, with status, message and error_code at top level plus a
 * nested data object.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidReSendOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "error_code") val error_code: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * Holds only seconds and message, since error_code is at top level here; missing keys keep
     * their defaults, but explicit JSON nulls stay null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: Int? = 0,
        @Json(name = "message") val message: String? = "",
    )
}
