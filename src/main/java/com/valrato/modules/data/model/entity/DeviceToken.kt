/*
 * A device record read by a Moshi generated adapter; a JSON key that is absent yields an empty
 * string, or false for isCurrent, while an explicit JSON null stays null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceToken(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "device_name")
    val name: String? = "",

    @Json(name = "device_type")
    val deviceType: String? = "",

    @Json(name = "created_date")
    val createdDate: String? = "",

    @Json(name = "device_id")
    val deviceId: String? = "",

    @Json(name = "type")
    val type: String? = "",

    @Json(name = "is_current")
    val isCurrent: Boolean? = false
)
