/*
 * Holds four mutable strings that the Moshi adapter maps to snake_case JSON keys; each defaults to
 * an empty string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginVerifyOtpBody(
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "phone") var phone: String = "",
    @Json(name = "type_otp") var typeOtp: String = "",
    @Json(name = "otp_code") var otpCode: String = "",
)
