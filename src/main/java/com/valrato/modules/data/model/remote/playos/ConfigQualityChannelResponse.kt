/*
 * Holds a response envelope with a code, a message and an optional nested Data that carries a
 * quality channel type string; Moshi generates adapters for both classes.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigQualityChannelResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "quality_channel_type")
        val qualityChannelType: String? = ""
    )
}
