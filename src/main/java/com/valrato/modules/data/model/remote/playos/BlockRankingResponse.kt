/*
 * Models a JSON ranking payload: a profile id and type plus blocks, each carrying a reference id
 * and position, with every field nullable and defaulting to null.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockRankingResponse(
    @Json(name = "profileid")
    val profileId: String? = null,
    @Json(name = "profiletype")
    val profileType: String? = null,
    @Json(name = "data")
    val data: Data? = null,
) {
    /**
     * Missing data, missing blocks or an empty list all give false.
     */
    fun isValid(): Boolean {
        return data?.blocks?.isNotEmpty() ?: false
    }

    @JsonClass(generateAdapter = true)
    data class Data(
        val blocks: List<Block>? = null
    ){
        @JsonClass(generateAdapter = true)
        data class Block(
            @Json(name = "id")
            val refId: String? = null,
            @Json(name = "position")
            val position: Int? = null
        )
    }
}
