/*
 * Survey question read from JSON; when a key is absent, multiple defaults to false, position to
 * the string "0", options to an empty list, and the text fields to empty strings.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestion(
    @Json(name = "question_id") val questionId: String? = "",
    @Json(name = "text") val text: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "multiple") val multiple: Boolean? = false,
    @Json(name = "position") val position: String? = "0",
    @Json(name = "options") val options: List<SurveyOption>? = listOf()
)
