/*
 * Reads the "referrer_url" key of the ATM reply's "msg_data" into url.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByAtmDataResponse(
    @SerializedName("referrer_url") @Expose var url: String = "",
)
