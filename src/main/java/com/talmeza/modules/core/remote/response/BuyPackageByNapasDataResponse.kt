/*
 * Holds the Napas payload: the JSON key napas_form_url is read into url, empty by default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasDataResponse(
        @Expose @SerializedName("napas_form_url") val url: String = ""
)
