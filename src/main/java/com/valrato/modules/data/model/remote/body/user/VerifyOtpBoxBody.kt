/*
 * Request body for the OTP box check: country code, phone and code, each defaulting to an empty
 * string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpBoxBody(
    @Json(name = "country_code")
    val countryCode: String = "",
    @Json(name = "phone")
    val phone: String = "",
    @Json(name = "otp_code")
    val otpCode: String = ""
)
