/*
 * Request body for resetting a password: the same phone, client id and country code as the resend
 * body, plus password, confirmation, verify token and pushRegId.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordBody(
    @Json(name = "phone") var phone: String = "",
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "country_code") var countryCode: String = "",
    @Json(name = "password") var password: String = "",
    @Json(name = "confirm_password") var confirmPassword: String = "",
    @Json(name = "verify_token") var verifyToken: String = "",
    @Json(name = "push_reg_id") var pushRegId: String = ""
)
