/*
 * Holds a parsed shipping quote: status code, numeric and formatted fee, and estimated delivery
 * time.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All four fields are nullable and defaulted, so it can be constructed with no arguments.
 */
@Parcelize
data class ShippingMoneyResponse(
    @SerializedName("statusCode")
    var statusCode: Int?=0, //Optional

    @SerializedName("shippingFee")
    var shippingFee: Int?=0, //Optional

    @SerializedName("shippingFee_format")
    var shippingFeeFormat: String?="", //Optional

    @SerializedName("estimated_delivery_time")
    var estimatedDeliveryTime: Long?= 0 //Optional

) : Parcelable
