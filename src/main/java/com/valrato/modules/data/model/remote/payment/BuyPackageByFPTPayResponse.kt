/*
 * Declares the BuyPackageByFPTPayResponse model: with Moshi's adapter, a missing key falls back to
 * the declared default, while an explicit JSON null still gives null.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFPTPayResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg_code")
    val msgCode: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "msg_data")
    val data: Data? = Data()
) {
    /**
     * Object read from "msg_data"; when that key is missing, the outer default builds one with its
     * own defaults.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "expire_time")
        val expireTime: String? = "0",
        @Json(name = "trans_id")
        val transId: String? = "",
        @Json(name = "qr_code")
        val qrCode: String? = ""
    )
}
