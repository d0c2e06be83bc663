/*
 * Models the stream ping reply: status, message and error code, plus a nested data object whose
 * interval value becomes timeToPing.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingStreamResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val errorCode: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "interval") val timeToPing: Long? = 0
    )
}
