/*
 * Holds the Napas Visa token payload, reading napas_3ds_form_url into url, which stays empty if
 * absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasVisaTokenDataResponse(
        @Expose @SerializedName("napas_3ds_form_url") val url: String = ""
)
