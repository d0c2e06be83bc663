/*
 * Gson reads "trans_id" into orderId and "qr_url" into qrCode, so the property names differ from
 * the keys.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByAirPayDataResponse(
    @SerializedName("trans_id") @Expose var orderId: String = "",
    @SerializedName("qr_url") @Expose var qrCode: String = ""
)
