/*
 * Describes a response that holds a list of package renewal records, which Moshi maps from the
 * JSON names given in @Json. Each property is nullable and has a default that applies when its key
 * is missing.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageRenewalResponse(
    @Json(name = "list")
    val result: List<PackageRenewal>? = emptyList()
) {
    /**
     * An entry of "list". A missing plan_id or subscription_id becomes 0 and a missing text key
     * becomes an empty string, but an explicit JSON null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class PackageRenewal(
        @Json(name = "plan_id")
        val planId: Long? = 0L,

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "image_v2")
        val imageV2: String? = "",

        @Json(name = "profile_id")
        val profileId: String? = "",

        @Json(name = "plan_type")
        val planType: String? = "",

        @Json(name = "last_update")
        val lastUpdate: String? = "",

        @Json(name = "wallet_id")
        val walletId: String? = "",

        @Json(name = "subscription_id")
        val subscriptionId: Long? = 0,

        @Json(name = "plan_name")
        val planName: String? = "",

        @Json(name = "slug")
        val slug: String? = ""
    )
}
