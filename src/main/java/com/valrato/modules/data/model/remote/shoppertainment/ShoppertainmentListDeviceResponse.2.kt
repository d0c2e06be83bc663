package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is absent; an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class ShoppertainmentListDeviceResponse(
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "code")
    val code: String? = ""
)
