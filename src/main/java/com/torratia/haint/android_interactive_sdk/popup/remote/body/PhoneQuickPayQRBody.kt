/*
 * Gson request body carrying a phone number and product id, both nullable and defaulting to empty
 * strings.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneQuickPayQRBody(
        @SerializedName("phone_number")
        @Expose
        val phoneNumber: String? = "",
        @SerializedName("id_product")
        @Expose
        val idProduct: String? = ""
)
