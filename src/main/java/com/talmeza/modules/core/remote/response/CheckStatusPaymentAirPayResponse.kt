/*
 * Holds the reply of an AirPay payment status check as Gson reads it, with the transaction nested
 * under the msg_data key.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The state of an AirPay payment; absent keys keep these defaults.
 */
data class CheckStatusPaymentAirPayResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: Data = Data()
) {
    /**
     * The transaction id and its numeric status, kept exactly as the server sends them, with no
     * mapping to named states.
     */
    data class Data(
        @Expose @SerializedName("trans_id") val transactionId: String = "",
        @Expose @SerializedName("trans_status") val transactionStatus: Int = 0
    )
}
