/*
 * Request body for Moshi that holds device, chapter, product, session and movie identifiers and a
 * duration under snake_case keys. Every field is nullable and defaults to an empty string or zero.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppertainmentProductBody(
    @Json(name = "device_id") val deviceId: String? = "",
    @Json(name = "chapter_id") val chapterId: String? = "",
    @Json(name = "product_id") val productId: String? = "",
    @Json(name = "duration") val duration: Int? = 0,
    @Json(name = "session") val session: String? = "",
    @Json(name = "movie_id") val movieId: String? = ""
)
