/*
 * Carries five strings, including a verify token, that Moshi serializes under snake_case keys; any
 * field absent when read defaults to an empty string.
 */
package com.valrato.modules.data.model.remote.body.otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSendOtpBody(
    @Json(name = "phone") val phone: String = "",
    @Json(name = "client_id") val clientId: String = "",
    @Json(name = "type_otp") val typeOtp: String = "",
    @Json(name = "verify_token") val verifyToken: String = "",
    @Json(name = "method_otp") val methodOtp: String = ""
)
