/*
 * Holds the msg_data payload of a Napas ATM token purchase, which is only the trans_id value.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasAtmTokenDataResponse(
        @Expose @SerializedName("trans_id") val transactionId: String = ""
)
