/*
 * Reads a device list from the data object; when data or device_list is missing, Gson leaves an
 * empty wrapper and an empty list.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.DeviceToken

data class DeviceTokenResponse(
    @SerializedName("data")
    @Expose
    val data: DeviceTokenDataResponse = DeviceTokenDataResponse()
) {
    data class DeviceTokenDataResponse(
        @SerializedName("device_list")
        @Expose
        val deviceToken: List<DeviceToken> = listOf()
    )
}
