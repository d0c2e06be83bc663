/*
 * Moshi model for the send response, with status and message at top level and error_code nested
 * inside data next to seconds.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidSendOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * A missing data key yields an empty Data, but an explicit JSON null leaves data null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: Int? = 0,
        @Json(name = "message") val message: String? = "",
        @Json(name = "error_code") val error_code: Int? = 0
    )
}
