/*
 * Moshi request body written as client_id and type_otp, each defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidSendOtpBody(
    @Json(name = "client_id") val clientId: String? = "",
    @Json(name = "type_otp") val type_otp: String? = ""
)
