package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/**
 * A customer's profile from the shop server: name, phone, gender (a numeric string), email, birthday
 * and the receivers of orders.
 */
data class CustomerProfileV2Response(
    @SerializedName("statusCode")
    var statusCode: Int = 0,
    @SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        @SerializedName("uid")
        var uid: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("phone")
        var phone: String? = "",
        @SerializedName("gender")
        var gender: String? = "",
        @SerializedName("email")
        var email: String? = "",
        @SerializedName("birth_day")
        var birth_day: String? = "",
        @SerializedName("alt_info")
        var alt_info: ArrayList<ContactInfo>? = arrayListOf()
    )
}
