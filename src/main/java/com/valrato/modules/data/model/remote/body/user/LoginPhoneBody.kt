/*
 * Phone login request body with password and pushRegId; all five fields default to empty strings
 * and use snake_case JSON keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginPhoneBody(
    @Json(name = "phone") var phone: String = "",
    @Json(name = "client_id") var clientId: String = "",
    @Json(name = "country_code") var countryCode: String = "",
    @Json(name = "password") var password: String = "",
    @Json(name = "push_reg_id") var pushRegId: String = ""
)
