/*
 * JSON reply to an add-address call, holding a status code, an address id, a message and the
 * customer record under the "data" key. Every property has a default, so Gson can use the
 * no-argument constructor, and keys absent from the reply keep those defaults.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

data class AddAddressCustomerResponse(
    @Expose @SerializedName("statusCode")
    var statusCode: Int? = 0,
    @Expose @SerializedName("address_id")
    val addressId: String? = "",
    @Expose @SerializedName("message")
    val message: String? = "",
    @Expose @SerializedName("data")
    var user: User? = User()
) {

    @Parcelize
    data class User(
        @Expose @SerializedName("uid")
        var uid: String? = "",
        @Expose @SerializedName("phone_number")
        var phoneNumber: String? = "",
        @Expose @SerializedName("customer_name")
        var customerName: String? = "",
        @Expose @SerializedName("session_id")
        var sessionId: String? = "",
        @Expose @SerializedName("alt_info")
        var altInfo: List<CheckCustomerResponse.AltInformation>? = mutableListOf()

    ): Parcelable
}
