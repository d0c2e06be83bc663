/*
 * Wraps the ViettelPay purchase reply; if msg_data is absent, the default gives an empty data
 * object with blank orderId and qrCode.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByViettelPayResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: BuyPackageByViettelPayDataResponse = BuyPackageByViettelPayDataResponse(),
)
