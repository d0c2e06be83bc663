package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A receiver of an order: name, phone number and delivery address.
 */
@Parcelize
data class ContactInfo(
    @SerializedName("customer_name")
    var customer_name: String? = "",
    @SerializedName("phone_number")
    var phone_number: String? = "",
    @SerializedName("address")
    var address: Address = Address(),
    @SerializedName("uid")
    var uid: String? = "",
    @SerializedName("is_default_address")
    var is_default_address: Boolean = false
) : Parcelable
