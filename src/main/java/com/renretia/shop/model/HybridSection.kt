package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One picture of the home page's hybrid slider.
 */
@Parcelize
data class HybridSection(
    @SerializedName("image")
    var image: String? = ""
) : Parcelable
