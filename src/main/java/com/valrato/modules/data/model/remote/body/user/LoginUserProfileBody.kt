/*
 * Request body carrying a profileId and pin under the JSON keys profile_id and pin, both
 * defaulting to empty strings.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserProfileBody(

    @Json(name = "profile_id")
    var profileId: String = "",

    @Json(name = "pin")
    var pin: String = ""

)
