/*
 * Pair of id and type strings, each empty unless supplied.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "type")
    val type: String = ""
)
