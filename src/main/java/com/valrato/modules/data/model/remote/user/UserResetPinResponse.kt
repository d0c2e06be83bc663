/*
 * Declares the PIN reset response model, whose default values apply when a key is missing; the
 * nested Data reads its title from the JSON key tittle.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResetPinResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "tittle")
        val title: String? = ""
    )
}
