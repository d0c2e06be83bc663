/*
 * Holds the request form of an address: the same JSON keys as Address except customer_name, with
 * province, district and ward as plain strings and address_type as a string. Private constructor
 * fields carry the Gson keys and public properties wrap them.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressRequest(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("address_des")
    private var _address_des: String = "",
    @SerializedName("address_type")
    private var _address_type: String = "1",
    @SerializedName("province")
    private var _customer_province: String = "",
    @SerializedName("district")
    private var _customer_district: String = "",
    @SerializedName("ward")
    private var _customer_ward: String = ""
) : Parcelable {
    var address_des: String
        get() = _address_des.orEmpty()
        set(value) {
            _address_des = value
        }

    /**
     * A null left by Gson reads as "1", the same as the constructor default, not as an empty
     * string.
     */
    var address_type: String
        get() = _address_type ?: "1"
        set(value) {
            _address_type = value
        }

    /**
     * A null left by deserialization reads as an empty string, here and for province and ward.
     */
    var customer_district: String
        get() = _customer_district ?: ""
        set(value) {
            _customer_district = value
        }

    var customer_province: String
        get() = _customer_province ?: ""
        set(value) {
            _customer_province = value
        }

    var customer_ward: String
        get() = _customer_ward ?: ""
        set(value) {
            _customer_ward = value
        }


}
