/*
 * Holds the highlight items read from "result_list", which default to an empty list when that key
 * is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.HighlightItem

@JsonClass(generateAdapter = true)
data class HighlightItemResponse(
    @Json(name = "result_list")
    val results: List<HighlightItem>? = emptyList()
)
