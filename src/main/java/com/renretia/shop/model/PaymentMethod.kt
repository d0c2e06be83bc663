/*
 * Holds a payment method read from JSON through Gson, with its saved cards nested as CardInfo, and
 * passed between Android components as a Parcelable. Both isSelect flags are marked transient, so
 * Gson skips them and they keep only local selection state.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The card list comes from the JSON key payment_token, while every other field reads the key of
 * its own name.
 */
@Parcelize
data class PaymentMethod(
    @SerializedName("uid")
    var uid: String,
    @SerializedName("payment_name")
    var payment_name: String? = "",
    @SerializedName("payment_code")
    var payment_code: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("image_highlight")
    var image_highlight: String? = "",
    @SerializedName("image_background")
    var image_background: String? = "",
    @SerializedName("interval_time")
    var interval_time: Int? = 0,
    @SerializedName("payment_token")
    var listCard: List<CardInfo>? = emptyList(),
    @Transient
    var isSelect: Boolean = false
) : Parcelable {

    @Parcelize
    data class CardInfo(
        @SerializedName("token")
        var token: String? = "",
        @SerializedName("card_token")
        var cardToken: String? = "",
        @SerializedName("card_brand")
        var cardBrand: String? = "",
        @SerializedName("payment_method")
        var paymentMethod: String? = "",
        @SerializedName("image_highlight")
        var imageHighlight: String? = "",
        @Transient
        var isSelect: Boolean = false
    ) : Parcelable
}
