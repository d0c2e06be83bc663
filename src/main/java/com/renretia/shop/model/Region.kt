package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A province, district or ward of an address: its uid and its name.
 */
@Parcelize
data class Region(
    @SerializedName("uid")
    var uid: String? = "",
    @SerializedName("name")
    var name: String? = ""
) : Parcelable
