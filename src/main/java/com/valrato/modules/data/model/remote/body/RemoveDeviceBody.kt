/*
 * Holds ids under list_ids and a token under verify_token, each empty by default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveDeviceBody(
    @Json(name = "list_ids")
    val listId: List<String> = emptyList(),
    @Json(name = "verify_token")
    val verifyToken: String = ""
)
