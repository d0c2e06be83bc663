/*
 * Maps a country list payload, where the detect_country key fills defaultCountry; a missing key
 * leaves an empty string or an empty list.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Country

data class CountryDataResponse(
    @Expose
    @SerializedName("detect_country")
    val defaultCountry: String = "",
    @Expose
    @SerializedName("countries")
    val countries: List<Country> = emptyList(),

)
