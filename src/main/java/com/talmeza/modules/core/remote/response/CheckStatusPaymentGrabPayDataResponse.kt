package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nested msg_data body of a GrabPay status check: 1 paid, -2 still pending, anything else failed.
 */
data class CheckStatusPaymentGrabPayDataResponse(
    @SerializedName("message")
    @Expose
    val message: String = "",

    @SerializedName("status")
    @Expose
    val status: Int = 0,
)
