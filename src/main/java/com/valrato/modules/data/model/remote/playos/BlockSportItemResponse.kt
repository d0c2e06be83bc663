/*
 * Defines a response envelope with a numeric code, a message, block metadata (type, name, block
 * style) and a list of BlockSportItem entries; every field is nullable and falls back to its
 * default when a JSON key is absent.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.BlockSportItem

@JsonClass(generateAdapter = true)
data class BlockSportItemResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "meta")
    val meta: Meta? = Meta(),
    @Json(name = "data")
    val data: List<BlockSportItem>? = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "block_style")
        val blockStyle: String? = "",
    )
}
