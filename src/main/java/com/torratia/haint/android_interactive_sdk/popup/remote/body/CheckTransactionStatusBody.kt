/*
 * Gson request payload of a transaction id and an init flag; init is sent as true unless set to
 * false.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckTransactionStatusBody(
    @SerializedName("init") @Expose var init : Boolean = true,
    @SerializedName("transaction_id") @Expose var transactionId : String = ""
)
