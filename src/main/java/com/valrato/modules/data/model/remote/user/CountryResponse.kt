/*
 * Response models for a country lookup. Every property has a default, so a missing key yields an
 * empty value instead of failing.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "detect_country")
        val defaultCountry: String? = "",
        @Json(name = "countries")
        val countries: List<Country>? = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class Country(
        @Json(name = "code")
        val code: String = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "prefix_code")
        val prefixCode: String? = ""
    )
}
