/*
 * Models the JSON body of a device-token response as a status, error-code and message envelope
 * around an optional data block, which holds title texts and a list of devices, each with its own
 * list of detail entries. Every property is nullable, so a missing or null key becomes null
 * instead of failing the parse. The Json annotations map the snake_case keys to the Kotlin
 * property names.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class V3DeviceTokenResponse(
    @Json(name = "status") val status: String?,
    @Json(name = "error_code") val errorCode: String?,
    @Json(name = "msg") val message: String?,
    @Json(name = "data") val data: DeviceData?
) {

    @JsonClass(generateAdapter = true)
    data class DeviceData(
        @Json(name = "title") val title: String?,
        @Json(name = "sub_title_current_group") val subTitleCurrentGroup: String?,
        @Json(name = "sub_title_other_group") val subTitleOtherGroup: String?,
        @Json(name = "title_remove") val titleRemove: String?,
        @Json(name = "sub_title_remove") val subTitleRemove: String?,
        @Json(name = "devices") val devices: List<Device>?
    )

    @JsonClass(generateAdapter = true)
    data class Device(
        @Json(name = "device_id") val deviceId: String?,
        @Json(name = "device_name") val deviceName: String?,
        @Json(name = "device_icon") val deviceIcon: String?,
        @Json(name = "last_access") val lastAccess: String?,
        @Json(name = "is_whitelist") val isWhitelist: String?,
        @Json(name = "is_current") val isCurrent: String?,
        @Json(name = "device_detail") val deviceDetail: List<DeviceDetail>?
    )

    @JsonClass(generateAdapter = true)
    data class DeviceDetail(
        @Json(name = "title") val title: String?,
        @Json(name = "msg") val message: String?,
        @Json(name = "icon") val icon: String?,
        @Json(name = "type") val type: String?
    )
}
