/*
 * Wraps a MoMo purchase reply; because every parameter has a default, Gson leaves missing keys at
 * 0, empty text or empty data.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByMomoResponse(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("msg") val message: String = "",
        @Expose @SerializedName("msg_data") val data: BuyPackageByMomoDataResponse = BuyPackageByMomoDataResponse()
)
