/*
 * Wraps a Napas ATM token purchase reply, pairing status and msg with a payload that holds the
 * transaction id, empty by default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasAtmTokenResponse(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("msg") val message: String = "",
        @Expose @SerializedName("msg_data") val data: BuyPackageByNapasAtmTokenDataResponse = BuyPackageByNapasAtmTokenDataResponse()
)
