/*
 * Models a reply whose "data" key holds the device list directly, defaulting to an empty list when
 * the key is absent.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.DeviceTokenV2

@JsonClass(generateAdapter = true)
data class DeviceTokenV2Response(
    @Json(name = "data")
    val deviceTokens: List<DeviceTokenV2>? = listOf()
)
