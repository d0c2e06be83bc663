/*
 * Models a purchase response with a top-level status, a "msg_code" string and a nested "msg_data"
 * object holding a status code, message, transaction id and QR URL; several property names differ
 * from their JSON keys.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByAirPayResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg_code")
    val msg: String? ="",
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
        @Json(name = "qr_url")
        val qrCode: String? = ""
    )
}
