/*
 * Wraps the "data" object and its "app_info_list" array; a missing key falls back to an empty Data
 * or an empty list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.AppInformation

@JsonClass(generateAdapter = true)
data class AppsInformationResponse(
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "app_info_list") val result: List<AppInformation>? = listOf()
    )
}
