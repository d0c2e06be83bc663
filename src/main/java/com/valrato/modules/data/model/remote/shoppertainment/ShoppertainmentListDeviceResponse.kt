/*
 * Carries a response's msg and code, both kept as strings that default to empty when absent.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppertainmentListDeviceResponse(
    @Json(name = "msg") val message: String? = "",
    @Json(name = "code") val code: String? = ""
)
