/*
 * Holds the portrait and landscape strings of a survey thumbnail, and a key absent from JSON
 * leaves its empty-string default.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyThumbnail(
  @Json(name = "portrait") val portrait: String? = "",
  @Json(name = "landscape") val landscape: String? = ""
)
