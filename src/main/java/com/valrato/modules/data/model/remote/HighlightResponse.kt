/*
 * Holds highlights read from the "result" key, with an empty list as the default when it is
 * missing.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.Highlight

@JsonClass(generateAdapter = true)
data class HighlightResponse(
    @Json(name = "result")
    val results: List<Highlight>? = emptyList()
)
