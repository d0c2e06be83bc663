/*
 * Declares the JSON shape for its Moshi adapter. Every property has a default, so a missing key
 * gives 0, an empty string or a default Data, while an explicit null stays null.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByVnPayResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "status_code") val code: Int? = 0,
        @Json(name = "message") val message: String? = "",
        @Json(name = "order_id") val transId: String? = "",
        @Json(name = "qr_code") val qrCode: String? = "",
    )
}
