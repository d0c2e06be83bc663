/*
 * Carries a product's VAT-inclusive prices as strings, kept as received, and its shipping fee as a
 * Double, read by Gson and passed as a Parcelable.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pricing (

    @Expose
    @SerializedName("price_with_vat")
    var priceWithVat: String? = "",

    @Expose
    @SerializedName("listed_price_with_vat")
    var listedPriceWithVat: String? = "",

    @Expose
    @SerializedName("shipping_fee")
    var shippingFee: Double = 0.0
): Parcelable
