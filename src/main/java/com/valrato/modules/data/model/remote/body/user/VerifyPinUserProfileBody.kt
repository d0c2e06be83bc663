/*
 * Request body pairing a profile id with a PIN, both defaulting to empty strings.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPinUserProfileBody(
    @Json(name = "profile_id")
     var profileId: String = "",
    @Json(name = "pin")
     var pin: String = ""
)
