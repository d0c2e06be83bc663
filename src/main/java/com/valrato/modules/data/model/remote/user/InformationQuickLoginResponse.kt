/*
 * Describes the quick-login reply for Moshi: JSON keys map to nullable fields, whose defaults
 * apply only when a key is absent.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationQuickLoginResponse(
    @Json(name = "error_code") val errorCode: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * Payload object; when the outer "data" key is missing, it becomes Data() with every string
     * empty.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "expire_in") val expireTime: String? = "",
        @Json(name = "login_key") val loginKey: String? = "",
        @Json(name = "qrcode") val qrCode: String? = "",
        @Json(name = "room_notification") val roomNotification: String? = "",
        @Json(name = "link_resp") val linkResp: String? = "",
    )
}
