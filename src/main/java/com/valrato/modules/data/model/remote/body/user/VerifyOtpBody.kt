/*
 * Request body for OTP verification: phone, code, client id, country code and push registration
 * id, each mapped to a snake_case JSON key and defaulting to empty.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpBody(
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "otp_code")
    var otpCode: String = "",
    @Json(name = "client_id")
    var clientId: String = "",
    @Json(name = "country_code")
    var countryCode: String = "",
    @Json(name = "push_reg_id")
    var pushRegId: String = ""
)
