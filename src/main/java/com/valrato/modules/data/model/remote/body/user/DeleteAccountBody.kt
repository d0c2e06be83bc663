/*
 * Request body whose only field, verify_token, defaults to an empty string.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountBody(
    @Json(name ="verify_token")
    val verifyToken:String = ""
)
