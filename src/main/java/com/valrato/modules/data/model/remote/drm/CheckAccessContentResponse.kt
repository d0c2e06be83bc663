/*
 * Holds one nullable string, next, which defaults to empty when absent.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAccessContentResponse(
    @Json(name = "next")
    val next: String? = ""
)
