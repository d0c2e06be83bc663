/*
 * Holds the reply of a customer check, read from JSON by Gson through the SerializedName keys. The
 * customer sits under the "data" key, and its Address and AltInformation entries are nested inside
 * it. The nested types are Parcelable through @Parcelize, so they can be put into a Bundle, but
 * the outer response is not. Every parameter has a default, so Kotlin creates a no-arg
 * constructor, and keys missing from the JSON keep those defaults.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.torratia.haint.android_interactive_sdk.popup.remote.InformationAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A JSON null still overrides a default, so callers must null-check every field.
 */
data class CheckCustomerResponse(

    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = 0,

    @Expose
    @SerializedName("address_id")
    val addressId: String? = "",

    @Expose
    @SerializedName("message")
    val message: String? = "",

    @Expose
    @SerializedName("data")
    var user: User? = User(),

    ) {
    @Parcelize
    data class User(

        @Expose
        @SerializedName("uid")
        var uid: String? = "",
        @Expose
        @SerializedName("phone_number")
        var phoneNumber: String? = "",
        @Expose
        @SerializedName("customer_name")
        var customerName: String? = "",
        @Expose
        @SerializedName("session_id")
        var sessionId: String? = "",
        @Expose
        @SerializedName("address")
        var address: Address? = Address(),
        @Expose
        @SerializedName("alt_info")
        var altInfo: List<AltInformation>? = ArrayList()
    ) : Parcelable

    /**
     * The province, district and ward fields each hold an InformationAddress, and toAddressValue
     * reads the name of each.
     */
    @Parcelize
    data class Address(
        @Expose
        @SerializedName("address_des")
        var addressDes: String? = "",
        @Expose
        @SerializedName("address_type")
        var addressType: Int? = 0,
        @Expose
        @SerializedName("email")
        var email: String? = "",
        @Expose
        @SerializedName("uid")
        var uid: String? = "",
        @Expose
        @SerializedName("province")
        var province: InformationAddress? = InformationAddress(),
        @Expose
        @SerializedName("district")
        var district: InformationAddress? = InformationAddress(),
        @Expose
        @SerializedName("ward")
        var ward: InformationAddress? = InformationAddress()
    ) : Parcelable

    /**
     * Each entry carries its own Address, separate from the User's main one.
     */
    @Parcelize
    data class AltInformation(
        @Expose
        @SerializedName("address")
        var address: Address? = Address(),
        @Expose
        @SerializedName("customer_name")
        var customerName: String? = "",
        @Expose
        @SerializedName("is_default_address")
        var isDefaultAddress: Boolean? = false,
        @Expose
        @SerializedName("phone_number")
        var phoneNumber: String? = "",
        @Expose
        @SerializedName("uid")
        var uid: String? = "",
    ) : Parcelable {
        fun toAddressValue(): String {
            // The result is ordered ward, district, province, and a null anywhere in a chain
            // prints as "null". For example, a missing ward gives "null, D1, P".
            return "${address?.ward?.name}, ${address?.district?.name}, ${address?.province?.name}"
        }
    }
}
