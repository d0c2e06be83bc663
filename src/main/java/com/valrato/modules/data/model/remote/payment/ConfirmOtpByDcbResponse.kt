/*
 * Maps a reply whose msg_code and msg_content are strings and whose msg_data carries dcb_partner,
 * phone and trans_id; every field is nullable, and missing ones default to empty strings or an
 * empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmOtpByDcbResponse(
    @Json(name = "msg_code") val code: String? = "",
    @Json(name = "msg_content") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "dcb_partner") val partner: String? = "",
        @Json(name = "phone") val phone: String? = "",
        @Json(name = "trans_id") val transId: String? = "",
    )
}
