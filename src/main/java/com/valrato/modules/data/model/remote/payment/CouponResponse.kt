/*
 * Holds a coupon reply whose status, msg and msg_data fall back to 0, an empty string and an empty
 * CouponData.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.CouponData

@JsonClass(generateAdapter = true)
data class CouponResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_data") val data: CouponData? = CouponData()
)
