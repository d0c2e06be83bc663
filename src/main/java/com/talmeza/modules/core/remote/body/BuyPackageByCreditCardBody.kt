/*
 * Gathers nine string fields serialized by Gson as plan_id, amount, subscription, card_type,
 * card_number, card_expiry_date, card_cvn, url and coupon. The property cardExpiredDate maps to
 * card_expiry_date, while url keeps its own name. Any argument left out is written as an empty
 * string rather than omitted.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByCreditCardBody(
    @Expose
    @SerializedName("plan_id")
    private var planId: String = "",
    @Expose
    @SerializedName("amount")
    private var amount: String = "",
    @Expose
    @SerializedName("subscription")
    private var subscription: String = "",
    @Expose
    @SerializedName("card_type")
    private var cardType: String = "",
    @Expose
    @SerializedName("card_number")
    private var cardNumber: String = "",
    @Expose
    @SerializedName("card_expiry_date")
    private var cardExpiredDate: String = "",
    @Expose
    @SerializedName("card_cvn")
    private var cardCvn: String = "",
    @Expose
    @SerializedName("url")
    private var url: String = "",
    @Expose
    @SerializedName("coupon")
    private var coupon: String = ""
)
