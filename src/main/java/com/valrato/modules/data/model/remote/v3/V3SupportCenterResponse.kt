/*
 * Data classes for a JSON reply of msg, error_code and status strings, plus an optional data
 * object holding web_url and qr_code.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3SupportCenterResponse(
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "error_code")
    val code: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "data")
    val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "web_url")
        val webUrl: String? = "",
        @Json(name = "qr_code")
        val qrCode: String? = ""
    )
}
