/*
 * Maps the server's sign-in JSON: a "customer" object with its uid and "customer_name".
 */
package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/** The customer a sign-in found. */
data class LoginByGoogleResponse(
    @SerializedName("customer")
    var customer: Customer = Customer()
) {
    /**
     * Absent fields keep their empty-string defaults.
     */
    data class Customer(
        @SerializedName("uid")
        var uid: String = "",
        @SerializedName("customer_name")
        var customerName: String = ""
    )
}
