/*
 * Declares the ZaloPay purchase reply and its nested Data block as Moshi-mapped classes, with
 * every property nullable and defaulted, so absent keys fall back to 0, "" or an empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByZaloPayResponse(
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
        @Json(name = "order_id")
        val transId: String? = "",
        @Json(name = "qr_code")
        val qrCode: String? = ""
    )
}
