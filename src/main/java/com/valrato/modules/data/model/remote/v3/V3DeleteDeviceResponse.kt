/*
 * Holds the JSON reply of a device deletion: nullable msg, error_code, status and a nested data
 * object with a title, with empty-string or null defaults.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3DeleteDeviceResponse (
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "error_code") val code: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "data") val data: Data? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "title") val title: String? = ""
    )
}
