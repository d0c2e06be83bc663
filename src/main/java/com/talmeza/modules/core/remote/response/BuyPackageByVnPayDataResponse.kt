/*
 * Holds msg_data of the VnPay purchase reply: an order_id and a qr_code string, both blank by
 * default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByVnPayDataResponse(
    @Expose @SerializedName("order_id") val orderId: String = "",
    @Expose @SerializedName("qr_code") val qrCode: String = "",
)
