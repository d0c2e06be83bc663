/*
 * Moshi model of a PIN-check reply: status, error code and message, plus a nested Data block with
 * the verify token, masked phone and display text.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidUserPinResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "error_code") val errorCode: String? = "",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "verify_token") val verifyToken: String? = "",
        @Json(name = "mask_phone") val maskPhone: String? = "",
        @Json(name = "description") val description: String? = "",
        val flag: Boolean? = false,
        @Json(name = "title") val title: String? = ""
    )
}
