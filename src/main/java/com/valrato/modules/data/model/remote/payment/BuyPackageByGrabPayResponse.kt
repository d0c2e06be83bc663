/*
 * Models the GrabPay purchase reply, whose msg_data object nests the transaction fields; every
 * property is nullable and has a default, so missing keys fall back to zero, empty text or an
 * empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByGrabPayResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "msg_data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "status_code")
        val code: Int? = 0,
        @Json(name = "message")
        val message: String? = "",
        @Json(name = "trans_id")
        val transId: String? = "",
        @Json(name = "qr_code")
        val qrCode: String? = "",
    )
}
