/*
 * Data holder for the keys url, url_portrait, position, type and group_account; every property is
 * nullable and defaults to an empty string or an empty list.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosterOverlay(
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "url_portrait")
    val urlPortrait: String? = "",
    @Json(name = "position")
    val position: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "group_account")
    val groupAccount: List<String>? = emptyList()
)
