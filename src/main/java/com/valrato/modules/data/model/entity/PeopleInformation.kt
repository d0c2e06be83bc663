/*
 * Holds a person's profile from JSON: id, title, description, a portrait image and a list of
 * content blocks. Each property falls back to an empty string, an empty Image or an empty list
 * when its key is omitted.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.Block

@JsonClass(generateAdapter = true)
class PeopleInformation(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "image")
    val image: Image? = Image(),

    @Json(name = "blocks")
    val blocks: List<Block>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "portrait")
        val portrait: String?  = ""
    )
}
