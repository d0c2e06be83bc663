/*
 * Request body naming an asset, a time and exp, all as strings. time defaults to the current epoch
 * time in whole seconds, taken when the object is built.
 */
package com.valrato.modules.data.model.remote.body.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class SignalLicenseSuccessBody(
    @Json(name = "asset_id")
    val assetId: String = "",
    @Json(name = "time")
    val time: String = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(),
    @Json(name = "exp")
    val exp: String = "",
)
