/*
 * Moshi-mapped data with a single pin string under the pin key, empty by default.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPinUserProfileBody(
    @Json(name = "pin")
    val pin: String = ""
)
