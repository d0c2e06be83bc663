/*
 * Holds one package history entry; properties map to same-named JSON keys and default to empty
 * string or zero.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageHistory(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "detail")
    val detail: String? = "",
    @Json(name = "type")
    val type: Int? = 0,
    @Json(name = "timestamp")
    val timestamp: String? = "",
)
