/*
 * Pairs a "code" string with a Data payload; missing keys fall back to an empty string and a fresh
 * Data().
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppertainmentResponse(
    @Json(name = "code")
    val code: String? = "",
    @Json(name = "data")
    val data: Data? = Data()
)
