/*
 * Holds one JSON entry's id, title, description and image_qr_code strings, each nullable and empty
 * when its key is missing.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "image_qr_code")
    val imageQrCode: String? = ""
)
