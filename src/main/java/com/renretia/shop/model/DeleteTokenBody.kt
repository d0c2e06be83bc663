package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/** A stored card token to delete, with the company that issued it. */
data class DeleteTokenBody(
    @SerializedName("token")
    var token: String,
    @SerializedName("company")
    var company: String
)
