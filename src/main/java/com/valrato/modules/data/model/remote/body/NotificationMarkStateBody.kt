/*
 * Holds one status string, serialized under the key status and empty by default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMarkStateBody(
    @Json(name = "status")
    val status: String = ""
)
