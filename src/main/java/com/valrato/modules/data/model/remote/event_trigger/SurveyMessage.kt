/*
 * Survey prompt text read from JSON; title, description and button text each default to an empty
 * string when the key is absent.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyMessage(
    @Json(name = "title") val title: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "text_btn") val textBtn: String? = ""
)
