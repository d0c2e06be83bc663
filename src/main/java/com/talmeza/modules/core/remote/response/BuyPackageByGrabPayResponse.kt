/*
 * Wraps a GrabPay purchase reply: numeric status, message text and the msg_data payload, which
 * defaults to an empty GrabPay data object.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByGrabPayResponse(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("msg") val message: String = "",
        @Expose @SerializedName("msg_data") val data: BuyPackageByGrabPayDataResponse = BuyPackageByGrabPayDataResponse()
)
