/*
 * Reads a single "url" key into url, which is empty text when missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByCreditCardDataResponse(
    @SerializedName("url") @Expose var url: String = "",
)
