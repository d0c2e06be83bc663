/*
 * Builds a CouponStatus from a coupon response, taking status and msg from the top level and the
 * coupon fields from its nested data.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.CouponResponse

fun CouponResponse.toCouponStatus(): CouponStatus {
    // When data is null, each coupon field falls back to 0 or an empty string, while status and
    // message still come through.
    return CouponStatus(
        status = status ?: 0,
        message = msg.orEmpty(),
        applyCouponValue = data?.applyCouponValue ?: 0,
        code = data?.code.orEmpty(),
        couponType = data?.couponType.orEmpty(),
        value = data?.value ?: 0,
        discountAmount = data?.discountAmount ?: 0
    )
}
