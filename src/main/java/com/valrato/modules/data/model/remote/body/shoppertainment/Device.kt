/*
 * A JSON model for one device: name, mac address, rssi signal value and type, all nullable, with
 * empty-string or -1 defaults.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "name") val name: String? = "",
    @Json(name = "mac") val mac: String? = "",
    @Json(name = "rssi") val rssi: Int? = -1,
    @Json(name = "type") val type: String? = ""
)
