/*
 * Serializes just plan_id, amount and coupon, with no URL field, each defaulting to an empty
 * string when not passed.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByGrabPayBody(
    @Expose
    @SerializedName("plan_id")
    private var planId: String = "",
    @Expose
    @SerializedName("amount")
    private var amount: String = "",
    @Expose
    @SerializedName("coupon")
    private var coupon: String = ""
)
