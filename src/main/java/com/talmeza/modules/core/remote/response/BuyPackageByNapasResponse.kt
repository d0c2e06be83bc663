/*
 * Wraps a Napas purchase reply with status, message and a msg_data payload whose only field is the
 * form URL.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasResponse(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("msg") val message: String = "",
        @Expose @SerializedName("msg_data") val data: BuyPackageByNapasDataResponse = BuyPackageByNapasDataResponse()
)
