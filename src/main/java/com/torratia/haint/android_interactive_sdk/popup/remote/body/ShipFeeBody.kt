/*
 * JSON request body pairing a receiver's province, district and ward with a list of pre-order
 * items, written by Gson under the given keys.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults mean a bare ShipFeeBody() sends an empty location and an empty item list instead of
 * nulls.
 */
data class ShipFeeBody(
    @Expose @SerializedName("receiver_location")
    val receiverLocation: ReceiverLocation? = ReceiverLocation(),
    @Expose @SerializedName("items")
    var items: MutableList<PreOrderBody.Item>? = mutableListOf()
) {
    @Parcelize
    data class ReceiverLocation(
        @Expose @SerializedName("province")
        var province: String? = "",
        @Expose @SerializedName("district")
        var district: String? = "",
        @Expose @SerializedName("ward")
        var ward: String? = "",
    ): Parcelable
}
