/*
 * Holds one entry read from the JSON keys room_id, description, title and image; any key absent
 * from the input falls back to the empty-string default.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Follow(
    @Json(name = "room_id")
    val id: String = "",
    @Json(name = "description")
    val titleEnglish: String? = "",
    @Json(name = "title")
    val titleVietnam: String? = "",
    @Json(name = "image")
    val horizontalImage: String? = "",
)
