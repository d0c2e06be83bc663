/*
 * Declares the Moshi-mapped city-list reply: a string-to-string map under "data" plus an optional
 * message.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListCityResponse constructor(
    @Json(name = "data") val data: Map<String, String>? = HashMap(),
    @Json(name = "message") val message: String? = "",
)
