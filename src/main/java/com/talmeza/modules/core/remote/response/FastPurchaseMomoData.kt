/*
 * Describes the msg_data payload of a momo fast purchase: the FastPurchaseMomo found under data,
 * the price as a number and as text, the plan name and value, and the gateway.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.FastPurchaseMomo

data class FastPurchaseMomoData(
    @SerializedName("data")
    @Expose
    val fastPurchaseMomoData: FastPurchaseMomo? = FastPurchaseMomo(),
    @SerializedName("price")
    @Expose
    val price: Int? = 0,
    @SerializedName("price_str")
    @Expose
    val priceStr: String = "",
    @SerializedName("plan_name")
    @Expose
    val planName: String = "",
    @SerializedName("plan_value")
    @Expose
    val planValue: String = "",
    @SerializedName("gateway")
    @Expose
    val gateway: String? = ""
)
