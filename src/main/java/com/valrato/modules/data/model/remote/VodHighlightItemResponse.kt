/*
 * Wraps the videos_list array. A missing key yields an empty list, while an explicit null stays
 * null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.VodHighlightItem

@JsonClass(generateAdapter = true)
data class VodHighlightItemResponse(
    @Json(name = "videos_list")
    val results: List<VodHighlightItem>? = listOf()
)
