/*
 * Pairs a coupon with a plan id for Gson serialization; planId is read-only, while coupon can be
 * reassigned.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponBody(
    @Expose
    @SerializedName("coupon")
    var coupon: String = "",

    @Expose
    @SerializedName("plan_id")
    val planId: String = "",
)
