/*
 * Moshi request body written as client_id, type_otp and otp_code, with every field nullable and
 * defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidVerifyOtpBody(
    @Json(name = "client_id") val clientId: String? = "",
    @Json(name = "type_otp") val type_otp: String? = "",
    @Json(name = "otp_code") val otp_code: String? = ""
)
