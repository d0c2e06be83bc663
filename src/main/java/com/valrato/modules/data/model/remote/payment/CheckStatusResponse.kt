/*
 * Maps a status reply with the JSON keys status, msg and msg_data onto nullable properties;
 * missing keys fall back to 0, empty strings or an empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckStatusResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "status_code") val status: Int? = 0,
        @Json(name = "message") val message: String? = "",
    )
}
