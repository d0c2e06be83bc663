/*
 * Models the reply to a player report: a status, an error code, a message and a list of id/message
 * entries, each nullable and given an empty default when its key is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportPlayerResponse(
    @Json(name = "status") val status: String? = "",
    @Json(name = "error_code") val errorCode: String? = "",
    @Json(name = "data") val data: List<Data>? = emptyList(),
    @Json(name = "msg") val message: String? = ""
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: String? = "",
        @Json(name = "msg") val msg: String? = ""
    )
}
