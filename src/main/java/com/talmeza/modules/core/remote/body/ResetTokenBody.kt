package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Private fields are read only by Gson, which sends phone and country code as separate keys.
 */
data class ResetTokenBody(
    @SerializedName("phone") @Expose private var phone: String = "", // số điện thoại của user
    @SerializedName("client_id") @Expose private val clientId: String = "",
    @SerializedName("country_code") @Expose private var countryCode: String = "", // Mã quốc gia
)
