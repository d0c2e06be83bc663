package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A voucher offered at checkout. voucher_type 1 is a percentage; any other type is an amount.
 */
@Parcelize
data class Voucher(
    @SerializedName("voucher_label")
    var voucher_label: String? = "",
    @SerializedName("condition_type_label")
    var condition_type_label: String? = "",
    @SerializedName("reference_type_label")
    var reference_type_label: String? = "",
    @SerializedName("voucher_type")
    var voucher_type: Int = 0,
    @SerializedName("voucher_value")
    var voucher_value: Double = 0.0
) : Parcelable
