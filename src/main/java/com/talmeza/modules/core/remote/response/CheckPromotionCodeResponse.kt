package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The result of a promotion code check; absent keys keep these defaults.
 */
data class CheckPromotionCodeResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: Data = Data()
) {
    data class Data(
        @Expose @SerializedName("is_valid") val isValid: Int = 0,
        @Expose @SerializedName("amount") val amount: Long = 0
    )
}
