/*
 * Holds the content_type value, which is an empty string when the key is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingData(
    @Json(name = "content_type") val contentType: String? = ""
)
