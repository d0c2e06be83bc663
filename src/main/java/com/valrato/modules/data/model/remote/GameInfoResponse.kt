/*
 * Holds a response with a numeric code, a message and a nested object carrying one URL string;
 * each field is nullable and has a default for missing keys.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfoResponse(
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "url_game")
        val urlGame: String? = ""
    )
}
