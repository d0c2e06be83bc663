/*
 * Holds four string fields that Gson serializes as plan_id, amount, redirect_url and coupon_code;
 * the Kotlin name url differs from its JSON key.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByAirPayBody(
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
    @SerializedName("coupon_code")
    private var coupon: String = ""
)
