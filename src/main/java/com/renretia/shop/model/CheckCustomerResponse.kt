package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer as the shop keeps it: uid, name, phone and the receivers of orders.
 */
data class CheckCustomerResponse(
    @SerializedName("statusCode")
    var statusCode: Int = 0,
    @SerializedName("data")
    var data: Data = Data()
) {
    data class Data(
        @SerializedName("uid")
        var uid: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("alt_info")
        var alt_info: ArrayList<ContactInfo> = arrayListOf()
    )
}
