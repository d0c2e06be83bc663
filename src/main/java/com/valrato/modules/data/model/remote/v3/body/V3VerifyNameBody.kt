package com.valrato.modules.data.model.remote.v3.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body; an absent name decodes to an empty string.
 */
@JsonClass(generateAdapter = true)
data class V3VerifyNameBody(
    @Json(name = "name")
    val name: String = "",
)
