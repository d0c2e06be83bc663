/*
 * Holds the strings under the JSON key "result", an empty list when that key is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchTrendingResponse(
    @Json(name = "result") val result: List<String>? = emptyList()
)
