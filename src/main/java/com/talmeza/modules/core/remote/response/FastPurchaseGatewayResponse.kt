/*
 * Wraps a fast-purchase gateway reply: a message code and text, plus the plan's gateways under
 * msg_data, which defaults to an empty FastPurchaseGatewayData when that key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FastPurchaseGatewayResponse(
    @SerializedName("msg_code")
    @Expose
    val msgCode: String? = "",
    @SerializedName("msg_content")
    @Expose
    val msgContent: String? = "",
    @SerializedName("msg_data")
    @Expose
    val msgData: FastPurchaseGatewayData? = FastPurchaseGatewayData()
)
