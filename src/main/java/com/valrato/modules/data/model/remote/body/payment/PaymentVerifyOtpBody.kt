/*
 * Request body of three nullable strings mapped to snake_case JSON keys, each defaulting to an
 * empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentVerifyOtpBody(
    @Json(name = "client_id")
    val clientId: String? = "",

    @Json(name = "type_otp")
    val type_otp: String? = "",

    @Json(name = "otp_code")
    val otp_code: String? = ""
)
