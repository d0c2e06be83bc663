/*
 * Models a package purchase reply with status, msg and a nested msg_data object. Each property is
 * nullable and falls back to 0, an empty string or a fresh Data when its key is missing.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByMomoResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "pay_url") val url: String? = "",
        @Json(name = "order_id") val orderId: String? = "",
        @Json(name = "qr_code") val qrCode: String? = "",
    )
}
