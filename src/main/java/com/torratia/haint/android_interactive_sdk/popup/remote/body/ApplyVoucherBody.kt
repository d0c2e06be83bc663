/*
 * Builds the Gson body for applying a voucher code for a customer to a list of item uids with
 * quantities.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplyVoucherBody(
    @Expose @SerializedName("customer_id") val customerId: String? = "",
    @Expose @SerializedName("voucher_code") val voucherCode: String? = "",
    @Expose @SerializedName("items") val items: List<Item>? = mutableListOf()
    ) {

    /**
     * Quantity defaults to 1 when an item is built without one.
     */
    data class Item(
        @Expose @SerializedName("uid") val uid: String? = "",
        @Expose @SerializedName("quantity") val quantity: Int? = 1,
    )

}
