/*
 * Holds one app record read from JSON with snake_case keys; every field is nullable, and a key
 * missing from the input leaves its default of an empty string or 0.
 */
package com.valrato.modules.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInformation(
    @Json(name = "app_id") val appId: String? = "",
    @Json(name = "force_update") val forceUpdate: Int? = 0,
    @Json(name = "image") val image: String? = "",
    @Json(name = "latest_version") val latestVersion: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "upgrade_file") val upgradeFile: String? = "",
    @Json(name = "thumb_image") val thumbImage: String? = "",
    @Json(name = "category") val category: String? = ""
)
