/*
 * Survey answer option read from JSON; when a key is absent, type defaults to select, name and id
 * to empty strings, and value to null.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyOption(
    @Json(name = "name") val name: String? = "",
    @Json(name = "id") val id: String? = "",
    @Json(name = "type") val type: String? = "select",
    @Json(name = "value") val value: String? = null
)
