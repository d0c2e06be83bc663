/*
 * Serializes six string fields plus autoPay, an Int written as a JSON number under auto_pay. Its
 * default of 0 is still emitted, since Gson writes primitives even when unset; url maps to
 * redirect_url.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByMomoBody(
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
    @SerializedName("device_type")
    private var deviceType: String = "",
    @Expose
    @SerializedName("user_id")
    private var userId: String = "",
    @Expose
    @SerializedName("auto_pay")
    private var autoPay: Int = 0
)
