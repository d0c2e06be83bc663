/*
 * Holds a customer id that Gson writes under the customer_id key, and that can be passed between
 * Android components as a Parcelable.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PostHomeBody (
    @SerializedName("customer_id")
    var customer_id:String
):Parcelable
