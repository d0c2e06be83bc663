/*
 * Decoded menu reply holding a numeric code, message text and a list of Menu entries.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.Menu

/**
 * The generated Moshi adapter uses these defaults for missing keys, but a JSON null is kept as
 * null.
 */
@JsonClass(generateAdapter = true)
data class MenuResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "data")
    val data: List<Menu>? = emptyList()
)
