package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single-field body. A missing "passcode" key decodes to an empty string.
 */
@JsonClass(generateAdapter = true)
data class CheckPasswordUserBody(
    @Json(name = "passcode")
    val passcode: String = ""
)
