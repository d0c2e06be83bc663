/*
 * Holds the decoded VietQR package-purchase reply: a message code, message text and a nested Data
 * block with the expiry, transaction id and QR code.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByVietQrResponse(
    @Json(name = "msg_code") val msgCode: String? = "",
    @Json(name = "msg") val msgContent: String? = "",
    @Json(name = "msg_data") val data: Data? = Data()
)   {

    /**
     * Missing keys take these defaults, so expireTime becomes "0". A key sent as JSON null stays
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "expire_time") val expireTime: String? = "0",
        @Json(name = "trans_id") val transId: String? = "",
        @Json(name = "qr_code") val qrCode: String? = ""
    )

}
