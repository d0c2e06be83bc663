/*
 * Serializes eight string fields: plan_id, amount, redirect_url, coupon, environment, card_scheme,
 * save_token and auto_pay. Here auto_pay is a String, so it is written as a JSON string, while
 * BuyPackageByMomoBody sends auto_pay as an Int. As a data class it gains value equality.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByNapasBody(
    @Expose
    @SerializedName("plan_id")
    private var planId: String = "",
    @Expose
    @SerializedName("amount")
    private var amount: String = "",
    @Expose
    @SerializedName("redirect_url")
    private var url: String = "",
    @Expose
    @SerializedName("coupon")
    private var coupon: String = "",
    @Expose
    @SerializedName("environment")
    private var environment: String = "",
    @Expose
    @SerializedName("card_scheme")
    private var cardScheme: String = "",
    @Expose
    @SerializedName("save_token")
    private var saveToken: String = "",
    @Expose
    @SerializedName("auto_pay")
    private var autoPay: String = ""
)
