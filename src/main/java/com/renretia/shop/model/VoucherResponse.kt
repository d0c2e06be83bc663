/*
 * Parses a response whose JSON "statusCode" maps to status, "data" to a Voucher list, and
 * "message" to text.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoucherResponse (
    @SerializedName("statusCode")
    val status: Int,
    @SerializedName("data")
    val data: ArrayList<Voucher>,
    @SerializedName("message")
    val message: String
):Parcelable
