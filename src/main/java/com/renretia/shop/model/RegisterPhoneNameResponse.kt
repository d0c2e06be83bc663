/*
 * Carries a customer name and phone number, mapped from JSON keys by Gson and parcelable between
 * Android components.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisterPhoneNameResponse(
    @SerializedName("customer_name")
    var customer_name: String,

    @SerializedName("phone_number")
    var phone_number: String

) : Parcelable
