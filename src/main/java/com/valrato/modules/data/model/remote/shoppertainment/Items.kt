/*
 * Holds one chapter entry decoded by Moshi, with its from/to times kept as strings and a nested
 * Item.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapters use these defaults only when a key is absent; an explicit JSON null still
 * gives null.
 */
@JsonClass(generateAdapter = true)
data class Items (
    @Json(name = "chapter_id") val chapterId: String? = "",
    @Json(name = "from_time") val fromTime : String? = "",
    @Json(name = "to_time")val toTime: String? = "",
    val item : Item? = Item(),
    @Json(name = "product_images")val productImages: String? = ""
)
