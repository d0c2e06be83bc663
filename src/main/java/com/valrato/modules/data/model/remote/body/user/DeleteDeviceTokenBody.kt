/*
 * Moshi-mapped data holding a list of token ids and a verify token under token_ids and
 * verify_token, both empty by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteDeviceTokenBody(
    @Json(name = "token_ids")
    val tokenIds: List<String> = emptyList(),
    @Json(name = "verify_token")
    val verifyToken: String = ""
)
