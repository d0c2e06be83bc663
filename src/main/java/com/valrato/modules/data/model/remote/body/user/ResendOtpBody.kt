/*
 * Request body for resending an OTP: phone, client id and country code, serialized by Moshi under
 * the snake_case keys in its @Json annotations.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendOtpBody(
    @Json(name = "phone") var phone: String = "",
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "country_code") var countryCode: String = ""
)
