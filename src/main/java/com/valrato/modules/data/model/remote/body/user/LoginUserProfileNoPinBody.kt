/*
 * Request body with a single profileId, sent under the JSON key profile_id and defaulting to an
 * empty string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserProfileNoPinBody(

    @Json(name = "profile_id")
    var profileId: String = ""

)
