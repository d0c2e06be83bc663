/*
 * Collects seven string fields that Gson writes under provider_id, serial, code, plan_id,
 * subscription, method and coupon. Every property is private, so other code supplies values
 * through the constructor, where defaults make every argument optional.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageByCardBody(
    @Expose
    @SerializedName("provider_id")
    private var providerId: String = "",
    @Expose
    @SerializedName("serial")
    private var serial: String = "",
    @Expose
    @SerializedName("code")
    private var code: String = "",
    @Expose
    @SerializedName("plan_id")
    private var planId: String = "",
    @Expose
    @SerializedName("subscription")
    private var subscription: String = "",
    @Expose
    @SerializedName("method")
    private var method: String = "",
    @Expose
    @SerializedName("coupon")
    private var coupon: String = ""
)
