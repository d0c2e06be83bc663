/*
 * Describes a JSON object holding a list of entries under data and a string under next, both
 * nullable and defaulting to empty when missing.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationFetchKeyResponse(
    @Json(name = "data")
    val data: List<InformationFetchLicenseData>? = emptyList(),
    @Json(name = "next")
    val next: String? = ""
) {
    /**
     * Each entry carries five nullable strings, each defaulting to empty, with JSON names such as
     * user_id mapped to camel-case properties.
     */
    @JsonClass(generateAdapter = true)
    data class InformationFetchLicenseData(
        @Json(name = "session")
        val session: String? = "",
        @Json(name = "user_id")
        val userId: String? = "",
        @Json(name = "merchant")
        val merchant: String? = "",
        @Json(name = "asset_id")
        val assetId: String? = "",
        @Json(name = "kid")
        val kid: String? = ""
    )
}
