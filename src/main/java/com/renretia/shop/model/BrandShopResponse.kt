/*
 * Gson maps a response's statusCode and its data object onto this Parcelable wrapper holding one
 * BrandShop.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandShopResponse(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("data")
    val brandShop: BrandShop
) :Parcelable
