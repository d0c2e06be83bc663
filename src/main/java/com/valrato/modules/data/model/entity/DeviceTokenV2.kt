/*
 * A device record like DeviceToken, but with a model key in place of device_id and isCurrent as an
 * Int; Moshi generates its adapter, and absent keys take these defaults.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceTokenV2(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "device_name")
    val name: String? = "",
    @Json(name = "device_type")
    val deviceType: String? = "",
    @Json(name = "created_date")
    val createdDate: String? = "",
    @Json(name = "model")
    val model: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "is_current")
    val isCurrent: Int? = 0
)
