/*
 * Carries an error text from a "msg" key, defaulting to an empty string.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorMessageResponse(
    @Json(name = "msg") val msg: String? = ""
)
