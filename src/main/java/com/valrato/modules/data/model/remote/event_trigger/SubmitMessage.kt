/*
 * Carries a message title and description, each defaulting to an empty string when absent.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitMessage(
    @Json(name = "title") val title: String? = "",
    @Json(name = "description") val description: String? = ""
)
