/*
 * Gson request payload reusing PreOrderBody.Item and ShipFeeBody.ReceiverLocation to send items,
 * receiver location, customer id and voucher fields.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * receiverLocation defaults to a new ReceiverLocation rather than null, so it is sent unless the
 * caller passes null.
 */
data class PaymentMethodsBody(
    @SerializedName("customer_id") @Expose var customerId: String = "",
    @SerializedName("items") @Expose var items : ArrayList<PreOrderBody.Item> = arrayListOf(),
    @SerializedName("receiver_location") @Expose val receiverLocation:ShipFeeBody.ReceiverLocation? = ShipFeeBody.ReceiverLocation(),
    @SerializedName("voucher_code") @Expose  var voucherCode: String = "",
    @SerializedName("voucher_id") @Expose  var voucherId: String = ""
)
