/*
 * Wraps the country payload found under the JSON key data, falling back to an empty
 * CountryDataResponse when that key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @Expose
    @SerializedName("data")
    val data: CountryDataResponse = CountryDataResponse()
)
