/*
 * Describes a JSON response as Moshi-bound data classes. The outer object holds a status, an error
 * code and a message, and wraps a Data object whose packages and extras lists hold PackageItem
 * entries.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default. When a key is missing from the JSON, the generated
 * adapter can fill that property with its default.
 */
@JsonClass(generateAdapter = true)
data class ValidUserDisableResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val `data`: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "verify_token")
        val verifyToken: String? = "",
        @Json(name = "mask_phone")
        val maskPhone: String? = "",
        @Json(name = "description")
        val description: String? = "",
        @Json(name = "flag")
        val flag: Boolean? = false,
        @Json(name = "tittle")
        val title: String? = "",
        @Json(name = "packages")
        val packages: List<PackageItem>? = listOf(),
        @Json(name = "extras")
        val extras: List<PackageItem>? = listOf(),
    )

    @JsonClass(generateAdapter = true)
    data class PackageItem(
        @Json(name = "expired_date")
        val expiredDate: String? = "",
        @Json(name = "plan_name")
        val planName: String? = ""
    )

}
