/*
 * Carries a customer_id and popup_id pair, serialized by Gson under those same keys and Parcelable
 * for passing between Android components.
 */
package com.renretia.shop.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class GoogleDeviceCodeRequest(
    @SerializedName("customer_id")
    var customer_id: String,
    @SerializedName("popup_id")
    var popup_id: String
): Parcelable
