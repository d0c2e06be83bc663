/*
 * Holds the JSON reply for a payment order: an order id plus a QR code, its image URL, a deep link
 * and a pay URL.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Apart from order_id, the serialized names are camelCase (qrCodeUrl, payUrl) and must match the
 * JSON keys exactly.
 */
data class FastPurchaseMomo(
    @SerializedName("order_id")
    @Expose
    val orderId: String = "",
    @SerializedName("qrCodeUrl")
    @Expose
    val qrCodeUrl: String = "",
    @SerializedName("qrCode")
    @Expose
    val qrCode: String = "",
    @SerializedName("deeplink")
    @Expose
    val deeplink: String = "",
    @SerializedName("payUrl")
    @Expose
    val payUrl: String = ""
)
