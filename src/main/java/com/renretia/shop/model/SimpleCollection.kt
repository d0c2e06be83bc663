package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A collection of the shop's home rows: its name, image (focused) and icon (unfocused) paths under the base
 * image URL, the focused gradient and the title colour.
 */
@Parcelize
data class SimpleCollection(
    @SerializedName("collection_name")
    var collection_name: String? = "",
    @SerializedName("collection_image")
    var collection_image: String? = "",
    @SerializedName("collection_icon")
    var collection_icon: String? = "",
    @SerializedName("gradient_start")
    var gradient_start: String = "",
    @SerializedName("gradient_end")
    var gradient_end: String = "",
    @SerializedName("color_title")
    var color_title: String? = ""
) : Parcelable
