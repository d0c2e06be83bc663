/*
 * Holds an address read from JSON by Gson and passed between Android components as a Parcelable,
 * with nested Region objects for province, district and ward. Each value is stored in a private
 * underscored constructor field that carries the JSON key, and callers read and write it through
 * the public property of the same name.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("address_des")
    private var _address_des: String = "",
    @SerializedName("address_type")
    private var _address_type: Int = 1,
    @SerializedName("customer_name")
    private var _customer_name: String = "",
    @SerializedName("province")
    private var _customer_province: Region = Region(),
    @SerializedName("district")
    private var _customer_district: Region = Region(),
    @SerializedName("ward")
    private var _customer_ward: Region = Region()
) : Parcelable {
    /**
     * Gson sets fields by reflection and can leave null in a non-null String, so orEmpty returns
     * an empty description instead.
     */
    var address_des: String
        get() = _address_des.orEmpty()
        set(value) {
            _address_des = value
        }

    var address_type: Int
        get() = _address_type
        set(value) {
            _address_type = value
        }

    /**
     * Returns a fresh Region when Gson left the field null; province and ward below do the same.
     */
    var customer_district: Region
        get() = _customer_district ?: Region()
        set(value) {
            _customer_district = value
        }

    var customer_name: String
        get() = _customer_name.orEmpty()
        set(value) {
            _customer_name = value
        }

    var customer_province: Region
        get() = _customer_province ?: Region()
        set(value) {
            _customer_province = value
        }

    var customer_ward: Region
        get() = _customer_ward ?: Region()
        set(value) {
            _customer_ward = value
        }
}
