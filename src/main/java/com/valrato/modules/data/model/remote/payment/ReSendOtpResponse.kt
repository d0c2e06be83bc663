/*
 * Models a response made of status, message, error_code and a nested Data holding seconds and
 * message. Every property is nullable and has a default (0, an empty string or an empty Data),
 * which is used when a key is absent.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReSendOtpResponse(

    @Json(name = "status")
    val status: Int? = 0,

    @Json(name = "message")
    val message: String? = "",

    @Json(name = "error_code")
    val error_code: Int? = 0,

    @Json(name = "data")
    val data: Data? = Data(),
    ) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds")
        val seconds: Int? = 0,

        @Json(name = "message")
        val message: String? = "",

        )
}
