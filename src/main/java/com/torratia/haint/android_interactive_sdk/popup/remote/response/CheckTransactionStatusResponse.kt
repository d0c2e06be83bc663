/*
 * Gson model of a plain transaction status check reply, with each field nullable but defaulting to
 * zero or an empty string.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the QR-code reply, orderId is parsed here as a String rather than an Int.
 */
data class CheckTransactionStatusResponse(
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = 0,

    @SerializedName("order_id")
    @Expose
    var orderId: String? = "",

    @SerializedName("status")
    @Expose
    var status: String? = "",

    @SerializedName("message")
    @Expose
    var message: String? = "",
)
