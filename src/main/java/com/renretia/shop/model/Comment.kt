package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A ready-made comment the viewer can tick when reviewing an order.
 */
@Parcelize
data class Comment(
    @SerializedName("name")
    var name: String = "",
    var isChecked: Boolean = false
) : Parcelable
