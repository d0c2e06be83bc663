/*
 * Models the device-list reply, a "data" object holding a "device_list" array, with each level
 * falling back to an empty value when its key is absent.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.DeviceToken

@JsonClass(generateAdapter = true)
data class DeviceTokenResponse(
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "device_list")
        val deviceTokens: List<DeviceToken>? = listOf()
    )
}
