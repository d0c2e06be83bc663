/*
 * Wraps the VnPay purchase reply in the same status, msg and msg_data shape as the other payment
 * replies here.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByVnPayResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: BuyPackageByVnPayDataResponse = BuyPackageByVnPayDataResponse(),
)
