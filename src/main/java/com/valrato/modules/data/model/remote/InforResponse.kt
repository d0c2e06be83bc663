/*
 * Models a response whose "data" array holds blocks, each with a type string and an HTML payload
 * carrying desktop markup and plain text; every field is nullable and defaults to null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InforResponse(
    @Json(name = "data") val data: List<Data>? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "block_type") val type: String? = null,
        @Json(name = "block_html") val html: Html? = null
    )

    @JsonClass(generateAdapter = true)
    data class Html(
        @Json(name = "html_desktop") val desktop: String? = null,
        @Json(name = "plain_text") val plainText: String? = null
    )
}
