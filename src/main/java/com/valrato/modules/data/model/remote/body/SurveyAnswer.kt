/*
 * Holds one survey answer: a question key, chosen responses and free text, each nullable with
 * empty defaults.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswer(
    @Json(name = "question_id") val questionId: String? = "",
    @Json(name = "response") val response: List<String>? = emptyList(),
    @Json(name = "others") val others: String? = ""
)
