/*
 * Holds the JSON reply of a ViettelPay payment status check; here message is read from the
 * msg_code key, not msg.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave 0, empty text or an empty
 * data object.
 */
data class CheckStatusPaymentViettelPayResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,

    @SerializedName("msg_code")
    @Expose
    val message: String = "",

    @SerializedName("msg_data")
    @Expose
    val data: CheckStatusPaymentViettelPayDataResponse = CheckStatusPaymentViettelPayDataResponse()
)
