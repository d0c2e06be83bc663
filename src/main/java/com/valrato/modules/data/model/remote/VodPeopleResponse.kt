/*
 * Holds the People list read from the "videos_list" key, and defaults to an empty list when that
 * key is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.People

@JsonClass(generateAdapter = true)
data class VodPeopleResponse(
    @Json(name = "videos_list") val result: List<People>? = emptyList(),
)
