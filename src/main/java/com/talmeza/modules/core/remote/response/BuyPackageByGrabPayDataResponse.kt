/*
 * Carries the GrabPay purchase payload; the JSON key trans_id is read into orderId, next to
 * qr_code.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByGrabPayDataResponse(
        @Expose @SerializedName("trans_id") val orderId: String = "",
        @Expose @SerializedName("qr_code") val qrCode: String = ""
)
