/*
 * Immutable pair of strings mapped to the country_code and phone JSON keys, both empty by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOtpBoxBody(
    @Json(name = "country_code") val countryCode: String = "",
    @Json(name = "phone") val phone: String = "",
)
