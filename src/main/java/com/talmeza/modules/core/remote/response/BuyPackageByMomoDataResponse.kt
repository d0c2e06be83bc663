/*
 * Carries the MoMo purchase payload from msg_data: a payment URL, an order id and QR code text,
 * each empty when absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByMomoDataResponse(
        @Expose @SerializedName("pay_url") val payUrl: String = "",
        @Expose @SerializedName("order_id") val orderId: String = "",
        @Expose @SerializedName("qr_code") val qrCode: String = ""
)
