/*
 * Holds the Gson-parsed reply of the Napas/Visa token purchase: status and msg at the top level,
 * with details nested under msg_data.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasVisaTokenResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: BuyPackageByNapasVisaTokenDataResponse = BuyPackageByNapasVisaTokenDataResponse(),
)
