/*
 * Holds the parsed reply to a credit-card package purchase, mapping the JSON keys status, msg and
 * msg_data onto Kotlin properties through Gson.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByCreditCardResponse(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("msg") val message: String = "",
        @Expose @SerializedName("msg_data") val data: BuyPackageByCreditCardDataResponse = BuyPackageByCreditCardDataResponse()
)
