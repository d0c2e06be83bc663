/*
 * Holds the JSON reply of a ZaloPay payment status check, with its details nested under the
 * msg_data key.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave 0, empty text or an empty
 * data object.
 */
data class CheckStatusPaymentZaloPayResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,

    @SerializedName("msg")
    @Expose
    val message: String = "",

    @SerializedName("msg_data")
    @Expose
    val data: CheckStatusPaymentZaloPayDataResponse = CheckStatusPaymentZaloPayDataResponse()
)
