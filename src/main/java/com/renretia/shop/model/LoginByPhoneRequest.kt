package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/** The phone number a customer signs in (or resets the password) with. */
data class LoginByPhoneRequest(
    @SerializedName("phone")
    var phone: String = ""
)
