/*
 * Holds the OTP creation reply, keyed msg_code, msg_content and msg_data, with empty-string
 * defaults and a default empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOtpByDcbResponse(
    @Json(name = "msg_code") val code: String? = "",
    @Json(name = "msg_content") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data()
) {
    /**
     * Nested msg_data object holding dcb_partner, phone and trans_id, each defaulting to an empty
     * string.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "dcb_partner") val partner: String? = "",
        @Json(name = "phone") val phone: String? = "",
        @Json(name = "trans_id") val transId: String? = ""
    )
}
