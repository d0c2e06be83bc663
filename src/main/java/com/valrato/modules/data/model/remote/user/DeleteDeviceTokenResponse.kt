/*
 * Models a device-token deletion reply: a numeric status, a message and a nested Data holding the
 * force_logout flag, every property nullable but given a non-null default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteDeviceTokenResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "force_logout")
        val isForceLogout: Boolean? = false
    )
}
