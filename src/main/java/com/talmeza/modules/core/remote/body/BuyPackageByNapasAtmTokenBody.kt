/*
 * Serializes plan_id, amount, redirect_url, coupon and token_id from five private String
 * properties; Gson reads them by reflection, and omitted arguments go out as empty strings.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageByNapasAtmTokenBody(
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
    @SerializedName("token_id")
    private var tokenId: String = ""
)
