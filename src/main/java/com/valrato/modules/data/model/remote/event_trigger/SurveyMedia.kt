/*
 * Holds a survey's thumbnail and icon string, each defaulting to an empty value when absent.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyMedia(
    @Json(name = "thumbnail")
    val thumbnail: SurveyThumbnail? = SurveyThumbnail(),
    @Json(name = "icon_survey")
    val iconSurvey: String? = ""
)
