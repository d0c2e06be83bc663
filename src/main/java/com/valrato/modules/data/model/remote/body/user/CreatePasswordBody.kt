/*
 * Moshi-mapped request body for setting a password: six string fields under snake_case JSON keys,
 * each an empty string unless the JSON supplies a value.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePasswordBody(
    @Json(name = "phone")
    var phone: String = "",

    @Json(name = "client_id")
    var clientId: String = "",

    @Json(name = "country_code")
    var countryCode: String = "",

    @Json(name = "password")
    var password: String = "",

    @Json(name = "confirm_password")
    var confirmPassword: String = "",

    @Json(name = "verify_token")
    var verifyToken: String = "",
)
