/*
 * Maps a JSON object with status, error_code, msg and a nested data object holding tittle; every
 * property is nullable and has a default used when its key is missing.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisableAccountResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "error_code") val errorCode: String? = "",
    @Json(name = "msg") val message: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "tittle") val title: String? = ""
    )
}
