/*
 * Maps a coupon's code, its type string and the integer applyCouponValue; each field falls back to
 * 0 or empty when its key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponDataResponse(
    @Expose
    @SerializedName("applyCouponValue")
    val applyCouponValue: Int = 0,
    @Expose
    @SerializedName("code")
    val code: String = "",
    @Expose
    @SerializedName("coupon_type")
    val couponType: String = ""
)
