/*
 * Carries a survey submission: its type, event and survey keys and answer list, all nullable and
 * defaulting to empty.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySubmitBody(
    @Json(name = "type") val type: String? = "",
    @Json(name = "event_id") val eventId: String? = "",
    @Json(name = "survey_id") val surveyId: String? = "",
    @Json(name = "answers") val answers: List<SurveyAnswer>? = emptyList()
)
