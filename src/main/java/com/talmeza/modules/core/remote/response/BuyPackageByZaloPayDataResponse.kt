/*
 * Holds msg_data of the ZaloPay purchase reply, with the same keys and defaults as the VnPay data
 * class.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByZaloPayDataResponse(
    @Expose @SerializedName("order_id") val orderId: String = "",
    @Expose @SerializedName("qr_code") val qrCode: String = "",
)
