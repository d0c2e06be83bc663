/*
 * Holds the response body read from JSON. It is an envelope with a status code, a message and a
 * payload of metadata plus a list of Block entries, and every field is nullable with a default.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.Block

@JsonClass(generateAdapter = true)
data class BlockResponse(
    @Json(name = "status") val code: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "data") val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "meta") val metaData: MetaData? = null,
        @Json(name = "blocks") var blocks: List<Block>? = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class MetaData(
        @Json(name = "name") val name: String? = null,
        @Json(name = "top_align") val topAlign: String? = null
    )
}
