/*
 * Card token record that Gson fills from JSON keys such as card_brand and token_id; every property
 * defaults to an empty string.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NapasToken(
    @Expose @SerializedName("card_brand")
    val brand: String = "",
    @Expose @SerializedName("number")
    val number: String = "",
    @Expose @SerializedName("card_scheme")
    val cardScheme: String = "",
    @Expose @SerializedName("token_id")
    val tokenId: String = ""
)
