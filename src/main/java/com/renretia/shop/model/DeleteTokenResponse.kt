package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/** The answer to a card token deletion: code 200 when deleted. */
data class DeleteTokenResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String? = ""
)
