/*
 * Carries plan id, amount and coupon for Gson to serialize; amount is a String, so callers must
 * pass it already as text.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByZaloPayBody(
    @Expose
    @SerializedName("plan_id")
    var planId: String = "",

    @Expose
    @SerializedName("amount")
    var amount: String = "",

    @Expose
    @SerializedName("coupon")
    var coupon: String = ""
)
