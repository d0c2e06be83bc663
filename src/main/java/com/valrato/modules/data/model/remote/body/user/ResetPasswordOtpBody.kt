/*
 * Request body holding a phone, client id and country code, mapped to snake_case JSON keys, each
 * with a declared default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordOtpBody(
    @Json(name = "phone") var phone: String = "",
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "country_code") var countryCode: String = ""
)
