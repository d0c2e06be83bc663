/*
 * Moshi model for a coupon and its discount figures. Missing keys default to zero or an empty
 * string, while explicit JSON nulls stay null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponData(
    @Json(name = "applyCouponValue") val applyCouponValue: Int? = 0,
    @Json(name = "code") val code: String? = "",
    @Json(name = "coupon_type") val couponType: String? = "",
    @Json(name = "value") val value: Int? = 0,
    @Json(name = "discount_amount") val discountAmount: Int? = 0
)
