/*
 * Carries the same three values as the other plan-purchase bodies, but the coupon is written under
 * the key coupon_code, not coupon.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByVnPayBody(
    @Expose
    @SerializedName("plan_id")
    var planId: String = "",

    @Expose
    @SerializedName("amount")
    var amount: String = "",

    @Expose
    @SerializedName("coupon_code")
    var coupon: String = ""
)
