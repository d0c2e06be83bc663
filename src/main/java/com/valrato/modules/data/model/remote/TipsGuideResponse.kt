/*
 * Holds a reply's numeric code, message and list of strings, read from "code", "msg" and "data".
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsGuideResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val data: List<String>? = emptyList()
)
