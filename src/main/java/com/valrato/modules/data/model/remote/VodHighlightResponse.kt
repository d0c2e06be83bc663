/*
 * Decodes the result array into results; when the key is absent, the default empty list is kept.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.VodHighlight

@JsonClass(generateAdapter = true)
data class VodHighlightResponse(
    @Json(name = "result")
    val results: List<VodHighlight>? = listOf()
)
