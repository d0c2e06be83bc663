/*
 * Holds one team's id, names and logo; every property defaults to an empty string and also accepts
 * null.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportTeam(
    @Json(name = "id") val id: String? = "",
    @Json(name = "full_name") val fullName: String? = "",
    @Json(name = "short_name") val shortName: String? = "",
    @Json(name = "logo") val logo: String? = ""
)
