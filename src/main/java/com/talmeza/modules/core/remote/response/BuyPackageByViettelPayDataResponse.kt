/*
 * Holds msg_data of the ViettelPay purchase reply; the JSON key trans_id maps onto the orderId
 * property, beside qr_code.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByViettelPayDataResponse(
    @Expose @SerializedName("trans_id") val orderId: String = "",
    @Expose @SerializedName("qr_code") val qrCode: String = "",
)
