/*
 * Models a shipping-fee reply that Gson fills from the JSON keys named in each annotation, and is
 * Parcelable so it can be passed in a Bundle or Intent.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults instead of null.
 */
@Parcelize
data class ShipFeeResponse(
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = 0,
    @Expose
    @SerializedName("shippingFee")
    var shippingFee: Double? = 0.0,
    @Expose
    @SerializedName("estimated_delivery_time")
    var estimatedDeliveryTimeInSecond: Double? = 0.0,
    @Expose
    @SerializedName("shippingFee_format")
    var shippingFeeFormat: String? = "0đ",
    @Expose
    @SerializedName("message")
    var message: String? = "",
) : Parcelable
