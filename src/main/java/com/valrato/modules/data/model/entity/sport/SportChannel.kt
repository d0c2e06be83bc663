/*
 * JSON-mapped channel entry whose keys differ from the property names (channel_name, mobile_link);
 * every field is nullable and defaults to an empty string.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportChannel(
    @Json(name = "id") val id: String? = "",
    @Json(name = "channel_name") val name: String? = "",
    @Json(name = "logo") val logo: String? = "",
    @Json(name = "mobile_link") val linkToPlay: String? = ""
)
