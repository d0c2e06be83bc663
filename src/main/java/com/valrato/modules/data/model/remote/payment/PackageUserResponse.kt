/*
 * Holds the "packages" array as result; when that key is missing, result defaults to an empty
 * list.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PackageUser

@JsonClass(generateAdapter = true)
data class PackageUserResponse(
    @Json(name = "packages")
    val result: List<PackageUser>? = emptyList()
)
