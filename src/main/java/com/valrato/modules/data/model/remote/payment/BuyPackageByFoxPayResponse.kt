/*
 * Models the FoxPay purchase reply, with a status, message, code and a nested Data holding a
 * transaction id and a status code, and every field has a default.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFoxPayResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "msg_code")
    val msgCode: String? = "",
    @Json(name = "msg_data")
    val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "trans_id")
        val transId: String? = "",
        @Json(name = "status_code")
        val statusCode: String? = "0"
    )

    /**
     * Success depends only on msgCode being exactly "success"; status is not checked, and a null
     * code gives false.
     */
    fun isSuccess() = msgCode == "success"
}
