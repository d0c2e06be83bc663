/*
 * Wraps an AirPay purchase reply, with the message read from "msg_code" and the details read from
 * "msg_data".
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If "msg_data" is missing, the nested data is an empty instance rather than null.
 */
data class BuyPackageByAirPayResponse(
    @SerializedName("status") @Expose var status: Int = 0,
    @SerializedName("msg_code") @Expose var message: String = "",
    @SerializedName("msg_data") @Expose var data: BuyPackageByAirPayDataResponse = BuyPackageByAirPayDataResponse()
)
