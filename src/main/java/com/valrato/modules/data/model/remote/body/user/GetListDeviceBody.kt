/*
 * Request body holding a single verify token, which is empty unless set.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetListDeviceBody(
    @Json(name = "verify_token")
    val verifyToken: String = ""
)
