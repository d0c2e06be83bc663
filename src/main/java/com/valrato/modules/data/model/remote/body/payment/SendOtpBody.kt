/*
 * Request body for sending an OTP, with a client id and an OTP type. Both are nullable and default
 * to empty strings.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpBody(
    @Json(name = "client_id") val clientId: String? = "",
    @Json(name = "type_otp") val type_otp: String? = ""
)
