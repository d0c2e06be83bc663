/*
 * Models a JSON reply with a status, an error code, a message and a nested Data object, all
 * nullable with defaults; these defaults apply only when a key is missing.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidUserPaymentResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "error_code") val errorCode: String? = "",
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * The JSON key tittle maps to the property title.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "verify_token") val verifyToken: String? = "",
        @Json(name = "mask_phone") val maskPhone: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "flag") val flag: Boolean? = false,
        @Json(name = "tittle") val title: String? = ""
    )
}
