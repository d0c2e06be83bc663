/*
 * Groups six plan-purchase values, including a redirect URL, token and auto-pay flag, which Gson
 * writes as a JSON object, each under the key in its @SerializedName.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to "", which Gson still writes, unlike null.
 */
class BuyPackageByNapasVisaTokenBody(
    @Expose
    @SerializedName("plan_id")
    var planId: String = "",

    @Expose
    @SerializedName("amount")
    var amount: String = "",

    @Expose
    @SerializedName("redirect_url")
    var url: String = "",

    @Expose
    @SerializedName("coupon")
    var coupon: String = "",

    @Expose
    @SerializedName("token_id")
    var tokenId: String = "",

    @Expose
    @SerializedName("auto_pay")
    var autoPay: String = "",
)
