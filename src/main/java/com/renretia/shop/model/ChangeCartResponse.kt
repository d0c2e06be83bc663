/*
 * Gson maps the JSON keys statusCode, data and message into this Parcelable cart-change result.
 */
package com.renretia.shop.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Callers must handle null data and message despite their empty defaults.
 */
@Parcelize
data class ChangeCartResponse(
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("data")
    var data: ArrayList<Product>? = arrayListOf(),
    @SerializedName("message")
    var message: String? = ""
) : Parcelable
