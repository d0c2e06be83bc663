/*
 * Describes the body of a delete-account reply for Moshi: a status, a message and a nested Data
 * holding its own status code and message.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "status_code") val statusCode: Int? = 0,
        @Json(name = "message") val message: String? = "",
    )
}
