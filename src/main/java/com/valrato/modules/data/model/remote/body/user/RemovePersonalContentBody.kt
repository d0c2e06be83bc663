/*
 * Holds a profile id and a list of Items under snake_case JSON keys; absent keys fall back to an
 * empty string and an empty list.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovePersonalContentBody(
    @Json(name = "profile_id") val profileId: String = "",
    @Json(name = "items") val items: List<Items> = emptyList()
)
