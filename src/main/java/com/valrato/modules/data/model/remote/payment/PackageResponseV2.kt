/*
 * Holds the "msg_data" object as result; when that key is missing, result defaults to an empty
 * PackageV2.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PackageV2

@JsonClass(generateAdapter = true)
data class PackageResponseV2(
    @Json(name = "msg_data")
    val result: PackageV2? = PackageV2()
)
