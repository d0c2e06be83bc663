/*
 * Request body holding phone, client ID and country code, each defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginOtpPasscodeBody(
    @Json(name = "phone") var phone: String = "",
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "country_code") var countryCode: String = "",
)
