/*
 * Serializes plan_id, amount, redirect_url and coupon, with url written as redirect_url; as a data
 * class, two instances with equal values are equal.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByAtmBody(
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
    private var coupon: String = ""
)
