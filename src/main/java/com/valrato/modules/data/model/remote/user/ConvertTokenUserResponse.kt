/*
 * Models a token-conversion reply with status, error code and message, plus a nested Data holding
 * access_token; an absent data key becomes a Data with an empty token.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConvertTokenUserResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "access_token")
        val accessToken: String? = ""
    )
}
