/*
 * Holds one product option and its selected value, read from JSON through Gson and passed between
 * Android components as a Parcelable.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptionProduct(
    @SerializedName("option_id")
    var uid: String = "",
    @SerializedName("option_selected")
    var option_selected: String = ""
) : Parcelable
