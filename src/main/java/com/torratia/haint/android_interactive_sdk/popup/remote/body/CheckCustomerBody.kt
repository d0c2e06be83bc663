/*
 * Gson request payload of three strings under the given JSON keys; any field left unset is sent as
 * an empty string.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckCustomerBody(
    @SerializedName("phoneNumber") @Expose var phoneNumber : String = "",
    @SerializedName("renretiaId") @Expose var renretiaId : String = "",
    @SerializedName("customer_name") @Expose var customerName : String = ""
)
