/*
 * Describes the JSON shape of the login reply: a status, msg and error_code envelope around a
 * nested Data object holding token fields and a title. Every property is nullable and has a
 * default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "error_code")
    val code: Int? = 0,

    @Json(name = "data")
    val data: Data? = Data(),
) {
    /**
     * Nested keys that are absent fall back to empty strings.
     */
    @JsonClass(generateAdapter = true)
    data class Data (
        @Json(name = "access_token")
        val accessToken:  String? = "",
        @Json(name = "access_token_type")
        val accessTokenType:  String? = "",
        @Json(name = "verify_token")
        val verifyToken:  String? = "",
        @Json(name = "title")
        val title:  String? = "",
    )
}
