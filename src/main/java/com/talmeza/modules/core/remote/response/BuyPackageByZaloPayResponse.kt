/*
 * Wraps the ZaloPay purchase reply; status defaults to 0 and message to empty when those keys are
 * missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByZaloPayResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: BuyPackageByZaloPayDataResponse = BuyPackageByZaloPayDataResponse(),
)
