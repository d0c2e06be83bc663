/*
 * Moshi-mapped emote entry: nullable id defaulting to 0 and tid defaulting to empty.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoteLiveChat(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "tid")
    val tid: String? = ""
)
