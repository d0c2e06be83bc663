/*
 * Holds plan, amount and coupon strings that Gson writes under plan_id, amount and coupon; fields
 * left unset are sent as empty strings.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByViettelPayBody(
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
