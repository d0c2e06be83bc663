/*
 * Defines the Gson request body that sends a shop id under "uid" and a nested alternate customer
 * record under "alt_info". The @Expose annotations matter when Gson is set to skip unannotated
 * fields. The nested types are Parcelable, so they can also travel in Android bundles.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

data class AddCustomerAltInformationBody(
    @Expose @SerializedName("uid") var renreTiaShopId: String = "",
    @Expose @SerializedName("alt_info") var newAltInformation: AltInformationBody = AltInformationBody()
) {
    /**
     * Every field is nullable and defaulted, so a no-argument instance already holds an empty
     * address, empty strings and false.
     */
    @Parcelize
    data class AltInformationBody(
        @Expose @SerializedName("address") var address: AddressBody? = AddressBody(),
        @Expose @SerializedName("customer_name") var customerName: String? = "",
        @Expose @SerializedName("phone_number") var phoneNumber: String? = "",
        @Expose @SerializedName("is_default_address") var isDefaultAddress: Boolean? = false
    ): Parcelable

    @Parcelize
    data class AddressBody(
        @Expose @SerializedName("address_type") var addressType: String? = "1",
        @Expose @SerializedName("province") var province: String? = "",
        @Expose @SerializedName("district") var district: String? = "",
        @Expose @SerializedName("ward") var ward: String? = "",
    ): Parcelable
}
