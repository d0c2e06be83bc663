/*
 * Holds a parsed cart response: a status code, the Product list under data and an optional id.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartModel(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("data")
    val data: ArrayList<Product>,
    @SerializedName("id")
    val id: String? = ""
):Parcelable
