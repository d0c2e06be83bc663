/*
 * Carries one non-null quality channel type under quality_channel_type, defaulting to an empty
 * string.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateConfigQualityChannelBody(
    @Json(name = "quality_channel_type") val qualityChannelType: String = ""
)
