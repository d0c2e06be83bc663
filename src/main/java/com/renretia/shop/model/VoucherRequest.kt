/*
 * Wraps one string, held as uid but written by Gson under the key "cart_id".
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoucherRequest (
    @SerializedName("cart_id")
    val uid: String,
    ):Parcelable
