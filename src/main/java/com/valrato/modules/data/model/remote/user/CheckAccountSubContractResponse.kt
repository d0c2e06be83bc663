/*
 * Models a response with a status, a message and a data object. The data object holds two lists,
 * packages and extras, of items with an expiry date and a plan name. Every property is nullable
 * and has a default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAccountSubContractResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "data")
    val listPackage: ListPackage? = ListPackage(),
) {
    @JsonClass(generateAdapter = true)
    data class ListPackage(
        @Json(name="packages")
        val packages : List<PackageItem>? = emptyList(),
        @Json(name="extras")
        val extras: List<PackageItem>? = emptyList(),
    )
    @JsonClass(generateAdapter = true)
    data class PackageItem(
        @Json(name = "expired_date")
        val expiredDate: String? = "",
        @Json(name = "plan_name")
        val planName: String? = "",
    )
}
