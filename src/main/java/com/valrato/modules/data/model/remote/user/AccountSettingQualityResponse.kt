/*
 * Declares the quality-settings response, a nullable list whose entries each hold a type string
 * and a name string. Moshi generates adapters for both classes, and keys absent from the JSON fall
 * back to the empty defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettingQualityResponse(
    @Json(name = "data")
    val data: List<AccountSettingQuality>? = listOf(),
) {
    @JsonClass(generateAdapter = true)
    data class AccountSettingQuality(
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "name")
        val name: String? = "",
    )
}
