/*
 * A JSON body that names a device, a chapter and a movie and carries a list of Device entries;
 * every field is nullable, and defaults to an empty string or an empty list.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppertainmentListDeviceBody(
        @Json(name = "name") val name: String? = "",
        @Json(name = "device_id") val deviceId: String? = "",
        @Json(name = "chapter_id") val chapterId: String? = "",
        @Json(name = "movie_name") val movieName: String? = "",
        @Json(name = "list_devices") val listDevices: List<Device>? = emptyList()
)
