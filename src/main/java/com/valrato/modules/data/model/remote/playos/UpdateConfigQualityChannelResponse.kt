/*
 * Holds a JSON reply's code and msg, both nullable, defaulting to 0 and empty when absent.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateConfigQualityChannelResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val msg: String? = ""
)
