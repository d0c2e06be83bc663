/*
 * Wraps one token under the JSON key token, and is Parcelable for passing between Android
 * components.
 */
package com.renretia.shop.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckCustomerRequest(
    @SerializedName("token")
    val token:String
):Parcelable
