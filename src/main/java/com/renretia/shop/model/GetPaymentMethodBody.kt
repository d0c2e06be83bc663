/*
 * Holds a customer id, a voucher code and id, and item entries; Gson maps each field to its
 * snake_case JSON key, and @Parcelize makes it Parcelable for passing in Bundles.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetPaymentMethodBody(
    @SerializedName("customer_id")
    var customerId: String,
    @SerializedName("voucher_code")
    var voucherCode: String,
    @SerializedName("voucher_id")
    var voucherId: String,
    @SerializedName("items")
    var items: List<Data>
) : Parcelable {
    /**
     * Each item entry carries a quantity, a uid and its options; it is Parcelable too, so the
     * items list can be written into the outer parcel.
     */
    @Parcelize
    data class Data(
        @SerializedName("quantity")
        var quantity: Int,
        @SerializedName("uid")
        var uid: String,
        @SerializedName("options")
        var options: List<OptionProduct>
    ) : Parcelable
}
