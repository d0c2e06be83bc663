/*
 * Wraps the msg_data package list; an omitted argument gives an empty list, while null remains
 * allowed.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.Package

@JsonClass(generateAdapter = true)
data class PackageResponse(
    @Json(name = "msg_data")
    val result: List<Package>? = emptyList()
)
