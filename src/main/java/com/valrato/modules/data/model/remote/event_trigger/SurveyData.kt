/*
 * Describes one survey from the remote data: its type, id, media, question count kept as a string,
 * and the list of questions. Each field has a default that the generated adapter uses when the
 * JSON lacks that key.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyData(
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "survey_id")
    val surveyId: String? = "",
    @Json(name = "media")
    val media: SurveyMedia? = SurveyMedia(),
    @Json(name = "total_questions")
    val totalQuestions: String? = "0",
    @Json(name = "questions")
    val questions: List<SurveyQuestion>? = listOf()
)
